package unnamed;

/**
 * The mpv sub-ass-override modes a subtitle setting can hold; value is mpv's name for each, as it is
 * stored in the player settings.
 */
public enum AssOverrideMode {
    NO("no"),
    YES("yes"),
    SCALE("scale"),
    FORCE("force"),
    STRIP("strip");

    public final String value;

    AssOverrideMode(String value) {
        this.value = value;
    }
}
