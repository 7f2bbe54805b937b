package unnamed;

/** Where a playback report session stands: not started, reporting, or stopped. */
public enum SessionStatus {
    IDLE, ACTIVE, STOPPED
}
