package unnamed;

import java.util.HashMap;

/**
 * Reads the subtitle settings the screen shows back from the player settings that
 * SubtitleSettingsState.toMpvOptions writes; absent keys take the player's defaults.
 */
public final class SubtitleSettingsMapper {
    private SubtitleSettingsMapper() {
    }

    public static SubtitleSettingsState fromSnapshot(PlayerSettings settings) {
        return new SubtitleSettingsState(settings.getDouble("subtitleScale", 1.0),
                text(settings, "subtitleFont", ""), text(settings, "subtitleFontDisplayName", ""),
                text(settings, "subtitleFontDir", ""), text(settings, "subtitleColor", ""),
                settings.getDouble("subtitleBorderSize", 0.0), text(settings, "subtitleBorderColor", ""),
                text(settings, "subtitleShadowColor", ""), settings.getDouble("subtitleShadowOffset", 0.0),
                settings.getDouble("subtitleOpacity", 1.0), settings.getDouble("subtitleDelaySeconds", 0.0),
                settings.getInt("subtitlePosition", 95), settings.getInt("subtitleSecondaryPosition", 95),
                settings.getDouble("subtitleSecondaryScale", 1.0), settings.getDouble("subtitleSecondaryDelaySeconds", 0.0),
                mode(settings.getString("subtitleSecondaryMpvAssOverrideMode", null)),
                text(settings, "subtitleAlignX", "center"), text(settings, "subtitleAlignY", "bottom"),
                settings.getDouble("subtitleMarginX", 0.0), settings.getDouble("subtitleMarginY", 0.0),
                settings.getBoolean("subtitleBold", false), settings.getBoolean("subtitleItalic", false),
                text(settings, "subtitleOverrideMode", "force"),
                mode(settings.getString("subtitleMpvAssOverrideMode", null)),
                new HashMap(settings.options));
    }

    private static String text(PlayerSettings settings, String key, String fallback) {
        String value = settings.getString(key, null);
        return value != null ? value : fallback;
    }

    // An unknown or missing mode is mpv's default, "force".
    private static AssOverrideMode mode(String value) {
        for (AssOverrideMode mode : AssOverrideMode.values()) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        return AssOverrideMode.FORCE;
    }
}
