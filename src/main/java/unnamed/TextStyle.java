/*
 * An immutable value that combines an id with track, spec, config, format and options parts, with
 * equality and hashing over all six fields.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TextStyle {
    public final String id;
    public final StyleSpec spec;
    public final StyleConfig config;
    public final StyleFormat format;
    public final StyleTrack track;
    public final StyleOptions options;

    static {
        StyleTrackBuilder trackBuilder = new StyleTrackBuilder();
        new v22(7);
        List emptyList = Collections.EMPTY_LIST;
        ImmutableList emptyReadOnlyList = Lists.EMPTY;
        SettingsPreset preset = SettingsPreset.DEFAULT;
        StyleConfigBuilder configBuilder = new StyleConfigBuilder();
        StyleOptions emptyOptions = StyleOptions.EMPTY;
        new StyleTrack(trackBuilder);
        new StyleConfig(configBuilder);
        StyleFormat emptyFormat = StyleFormat.EMPTY;
        Helpers.formatKeys(0, 1, 2, 3, 4);
        IntKeys.format(5);
    }

    /**
     * Takes track before spec, unlike the field order.
     */
    public TextStyle(String id, StyleTrack track, StyleSpec spec, StyleConfig config, StyleFormat format, StyleOptions options) {
        this.id = id;
        this.spec = spec;
        this.config = config;
        this.format = format;
        this.track = track;
        this.options = options;
    }

    /**
     * Another TextStyle is equal only when all six fields match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyle)) {
            return false;
        }
        TextStyle other = (TextStyle) obj;
        // spec, format and options may be null here, but track and config are dereferenced, so a
        // null track or config on this instance throws.
        return Objects.equals(this.id, other.id) && this.track.equals(other.track) && Objects.equals(this.spec, other.spec) && this.config.equals(other.config) && Objects.equals(this.format, other.format) && Objects.equals(this.options, other.options);
    }

    @Override
    public final int hashCode() {
        // Hashing dereferences id, config, track, format and options, so only spec may be null.
        // Fields are mixed in the order id, spec, config, track, format, options, with a
        // multiplier of 31.
        int hashCode = id.hashCode() * 31;
        StyleSpec spec = this.spec;
        int hashCode2 = (hashCode + (spec != null ? spec.hashCode() : 0)) * 31;
        int hashCode3 = (config.hashCode() + hashCode2) * 31;
        int hashCode4 = (track.hashCode() + hashCode3) * 31;
        int hashCode5 = (format.hashCode() + hashCode4) * 31;
        return options.hashCode() + hashCode5;
    }
}
