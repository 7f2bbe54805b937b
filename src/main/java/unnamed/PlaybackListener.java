/*
 * A marker type that adds no members to PlaybackEvents.
 */
package unnamed;

public interface PlaybackListener extends PlaybackEvents {}
