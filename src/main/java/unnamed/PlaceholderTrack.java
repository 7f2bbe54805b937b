/*
 * Two shared instances of an otherwise empty TrackBase subclass, created when the class
 * initializes.
 */
package unnamed;

public final class PlaceholderTrack extends TrackBase {
    public static final PlaceholderTrack PRIMARY;
    public static final PlaceholderTrack SECONDARY;

    static {
        PRIMARY = new PlaceholderTrack();
        SECONDARY = new PlaceholderTrack();
    }
}
