package unnamed;

/** Transport commands a media session or the playback notification hands to the player. */
public enum PlayerCommand {
    PLAY,
    PAUSE,
    TOGGLE,
    NEXT,
    PREVIOUS
}
