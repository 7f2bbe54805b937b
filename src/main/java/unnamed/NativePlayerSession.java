package unnamed;

/**
 * A native player launch waiting for its result: the channel result to answer, the launch's
 * session id, and a result that arrived before the activity result did.
 */
public final class NativePlayerSession {
    public final StatusListener result;
    public final long sessionId;
    public final ExitResult pendingResult;

    public NativePlayerSession(StatusListener result, long sessionId, ExitResult pendingResult) {
        this.result = result;
        this.sessionId = sessionId;
        this.pendingResult = pendingResult;
    }

    /**
     * Copies session with result in place of its own; bit 1 of keep keeps its own result instead.
     */
    public static NativePlayerSession copy(NativePlayerSession session, StatusListener result, int keep) {
        return new NativePlayerSession((keep & 1) != 0 ? session.result : result, session.sessionId, session.pendingResult);
    }
}
