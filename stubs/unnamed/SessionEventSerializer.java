// Stand-in for firebase-sessions' SessionEvent JSON encoder.
package unnamed;

/**
 * Emits only eventType, unlike Firebase's encoder, which also writes the session and app info.
 */
public final class SessionEventSerializer {
    public static final SessionEventSerializer ENCODER = new SessionEventSerializer();

    public String encode(SessionEvent event) {
        return "{\"eventType\":\"" + event.eventType.name() + "\"}";
    }
}
