package unnamed;

/**
 * What the loaded subtitle tracks allow the settings panel to edit: a secondary track, and style
 * overrides.
 */
public final class SubtitleTrackSupport {
    public final boolean secondaryAvailable;
    public final boolean overrideAvailable;

    public SubtitleTrackSupport(boolean secondaryAvailable, boolean overrideAvailable) {
        this.secondaryAvailable = secondaryAvailable;
        this.overrideAvailable = overrideAvailable;
    }
}
