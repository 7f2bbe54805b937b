package unnamed;

/**
 * Why a native player activity closed, as reported back to the Flutter side.
 */
public enum ExitReason {
    USER_BACK,
    PLAYBACK_COMPLETED,
    SYSTEM
}
