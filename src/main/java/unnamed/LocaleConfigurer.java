/*
 * Bridges Android locale settings to a channel: the constructor installs an rd1 handler on the
 * channel, applyLocales sends the configuration's locales as a flat string list under "setLocale",
 * and parseLocale builds a Locale from a tag string.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleConfigurer {

    public final Context context;
    public final um2 channel;

    /**
     * The rd1 handler is created with this instance and stored in channel.N, so the channel holds
     * a reference back to this configurer.
     */
    public LocaleConfigurer(Context context, um2 channel) {
        rd1 handler = new rd1(15, this);
        this.context = context;
        this.channel = channel;
        channel.N = handler;
    }

    public static Locale parseLocale(String localeString) {
        Locale.Builder localeBuilder = new Locale.Builder();
        // Underscores become hyphens, so zh_Hant_TW and zh-Hant-TW both give language zh, script
        // Hant and region TW, while en-US gives language en and region US.
        String[] parts = localeString.replace('_', '-').split("-");
        localeBuilder.setLanguage(parts[0]);
        int partIndex = 1;
        if (parts.length > partIndex && parts[partIndex].length() == 4) {
            localeBuilder.setScript(parts[partIndex]);
            partIndex++;
        }
        // The region is taken from the part after an optional four-letter script, later parts such
        // as variants are dropped, and Locale.Builder throws IllformedLocaleException for
        // malformed parts.
        if (parts.length > partIndex && parts[partIndex].length() >= 2 && parts[partIndex].length() <= 3) {
            localeBuilder.setRegion(parts[partIndex]);
        }
        return localeBuilder.build();
    }

    public void applyLocales(Configuration config) {
        List<Locale> locales = new ArrayList<>();
        LocaleList localeList = config.getLocales();
        for (int i = 0; i < localeList.size(); i++) {
            locales.add(localeList.get(i));
        }
        ArrayList<String> localeStrings = new ArrayList<>();

        for (Locale locale : locales) {
            locale.getLanguage();
            locale.getCountry();
            locale.getVariant();

            // Each locale adds four entries in the order language, country, script, variant, so
            // the receiver must read the list in groups of four.
            localeStrings.add(locale.getLanguage());
            localeStrings.add(locale.getCountry());
            localeStrings.add(locale.getScript());
            localeStrings.add(locale.getVariant());
        }

        ((at3) channel.M).a("setLocale", localeStrings, null);
    }
}
