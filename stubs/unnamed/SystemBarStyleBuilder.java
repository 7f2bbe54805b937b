// Replaces a lambda of androidx.activity's SystemBarStyle, inlined under another name; kind 20 tells whether the resources are in night mode.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class SystemBarStyleBuilder {
    public final int kind;

    public SystemBarStyleBuilder(int kind) {
        this.kind = kind;
    }

    public boolean isDarkMode(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
