// Stand-in for firebase-sessions' SessionEvent: Firebase does not run here, so an event carries only its type.
package unnamed;

public final class SessionEvent {
    public final EventType eventType;

    public SessionEvent(EventType eventType) {
        this.eventType = eventType;
    }
}
