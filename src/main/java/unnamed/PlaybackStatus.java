package unnamed;

/** How far the player has got with starting playback. */
public enum PlaybackStatus {
    READY, FAILED
}
