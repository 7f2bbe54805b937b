// Stand-in for the Flutter engine's LocalizationPlugin: with no Dart side, the locales are only kept.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

public final class LocaleSupport {
    public final Context context;
    public final LoadControlBuilder channel;
    public LocaleList locales;

    public LocaleSupport(Context context, LoadControlBuilder channel) {
        this.context = context;
        this.channel = channel;
    }

    public void applyConfiguration(Configuration configuration) {
        locales = configuration.getLocales();
    }
}
