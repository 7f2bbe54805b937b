// Replaces a renamed library base class of PlaceholderTrack; it holds no state.
package unnamed;

public abstract class TrackBase {
}
