package unnamed;

/**
 * A listener of playback that the registry tracks; PlaybackListener extends it.
 */
public interface PlaybackEvents {
}
