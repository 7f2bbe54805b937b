/*
 * Builds a SubtitleSettingsState from a PlayerSettings snapshot, reading each key with its own
 * default and turning the two mpv ASS override modes into enums through mode.
 */
package unnamed;

import java.util.HashMap;

/**
 * Reads the subtitle settings the screen shows back from the player settings that
 * SubtitleSettingsState.toMpvOptions writes; absent keys take the player's defaults.
 */
public final class SubtitleSettingsMapper {
    /**
     * Only the static methods are used; the private constructor means no instance is made.
     */
    private SubtitleSettingsMapper() {
    }

    public static SubtitleSettingsState fromSnapshot(PlayerSettings settings) {
        // The arguments go to the constructor by position, so their order must match it. Scales
        // and opacity default to 1.0, both positions to 95, and alignment to center and bottom.
        // subtitleOverrideMode stays a plain string, while the mpv modes become enums. The options
        // map is copied into a new HashMap, separate from settings.options.
        return new SubtitleSettingsState(settings.getDouble("subtitleScale", 1.0),
                settings.getString("subtitleFont", ""), settings.getString("subtitleFontDisplayName", ""),
                settings.getString("subtitleFontDir", ""), settings.getString("subtitleColor", ""),
                settings.getDouble("subtitleBorderSize", 0.0), settings.getString("subtitleBorderColor", ""),
                settings.getString("subtitleShadowColor", ""), settings.getDouble("subtitleShadowOffset", 0.0),
                settings.getDouble("subtitleOpacity", 1.0), settings.getDouble("subtitleDelaySeconds", 0.0),
                settings.getInt("subtitlePosition", 95), settings.getInt("subtitleSecondaryPosition", 95),
                settings.getDouble("subtitleSecondaryScale", 1.0), settings.getDouble("subtitleSecondaryDelaySeconds", 0.0),
                mode(settings.getString("subtitleSecondaryMpvAssOverrideMode", null)),
                settings.getString("subtitleAlignX", "center"), settings.getString("subtitleAlignY", "bottom"),
                settings.getDouble("subtitleMarginX", 0.0), settings.getDouble("subtitleMarginY", 0.0),
                settings.getBoolean("subtitleBold", false), settings.getBoolean("subtitleItalic", false),
                settings.getString("subtitleOverrideMode", "force"),
                mode(settings.getString("subtitleMpvAssOverrideMode", null)),
                new HashMap(settings.options));
    }

    // An unknown or missing mode is mpv's default, "force".
    private static AssOverrideMode mode(String value) {
        // The match is exact and case-sensitive; equals is false for a null argument, so a missing
        // key falls through to FORCE.
        for (AssOverrideMode mode : AssOverrideMode.values()) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        return AssOverrideMode.FORCE;
    }
}
