package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The player's texts in the app's language, as the launch payload hands them over (nativeStrings).
 * A key the table lacks shows the built-in fallback.
 */
public final class StringResources extends StringResolver {
    public static final StringResources DEFAULT = new StringResources(Collections.emptyMap());

    public final Map strings;

    public StringResources(Map strings) {
        this.strings = strings;
    }

    public final String text(String key, String fallback) {
        Object value = strings.get(key);
        return value instanceof String ? (String) value : fallback;
    }

    public final String getString(String key, String fallback) {
        return text(key, fallback);
    }

    public final String get(String key, String fallback) {
        return text(key, fallback);
    }

    @Override
    public final String fallbackSummary() {
        return text("noDescription", "\u6682\u65e0\u7b80\u4ecb");
    }

    public final String resolve(String key, String fallback) {
        return text(key, fallback);
    }

    public final String localized(String key, String fallback) {
        return text(key, fallback);
    }

    /** What a media info row shows when its value is unknown. */
    public final String placeholder() {
        return text("notAvailable", "--");
    }

    /** A media info row's label: the text under its key, else the key itself. */
    public final String label(String key) {
        return text(key, key);
    }

    /** An enhancement's status ("active", "pending", "fallback"…) as the table names it. */
    public final String statusLabel(String status) {
        return status == null ? placeholder() : text(status, status);
    }

    public final String levelLabel(int level) {
        return format(text("levelLabel", "Level {level}"), Map.of("level", level));
    }

    public final String anime4kLabel(int level) {
        return text("superResolutionAnime4k", "Anime4K") + " \u00b7 " + levelLabel(level);
    }

    public final String formatNumber(int value) {
        return String.valueOf(value);
    }

    /** Fills each {name} of the template with the value of that name. */
    public static String format(String template, Map values) {
        String result = template;
        for (Object entry : values.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            result = result.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()));
        }
        return result;
    }
}
