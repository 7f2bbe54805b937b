package unnamed;

/** How far the player has got with starting playback. */
public enum PlaybackStatus {
    LOADING, READY, FAILED
}
