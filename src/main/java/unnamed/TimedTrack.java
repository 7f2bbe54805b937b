/*
 * Track with a get/set snapshot pair and a position; not seekable unless overridden.
 */
package unnamed;

public interface TimedTrack {

	TrackState getSnapshot();

	void setSnapshot(TrackState chunk);

	long getPosition();

	default boolean isSeekable() {
		return false;
	}
}
