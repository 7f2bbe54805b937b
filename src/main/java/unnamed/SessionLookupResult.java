package unnamed;

/**
 * The playback session a player screen takes over, and whether it was already running.
 */
public final class SessionLookupResult {
    public final NativePlaybackSession session;
    public final boolean reused;

    public SessionLookupResult(NativePlaybackSession session, boolean reused) {
        this.session = session;
        this.reused = reused;
    }
}
