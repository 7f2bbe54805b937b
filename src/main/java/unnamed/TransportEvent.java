/*
 * Pairs a payload with a datatransport Priority as an immutable value whose equality and hash use
 * both fields.
 */
package unnamed;

public final class TransportEvent {
    public final Object payload;
    public final com.google.android.datatransport.Priority priority;

    public TransportEvent(Object payload, com.google.android.datatransport.Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof TransportEvent) {
                TransportEvent transportEvent = (TransportEvent) obj;
                if (payload.equals(transportEvent.payload) && priority.equals(transportEvent.priority)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both hashes are mixed with the multiplier 1000003, so equal events, which need equal
        // payloads and priorities, always hash alike.
        int hash = (1000003 * 1000003 ^ payload.hashCode()) * 1000003;
        return (priority.hashCode() ^ hash) * -721379959;
    }

    @Override
    public final String toString() {
        // Code, productData and eventContext are printed as a literal null, since the class holds
        // no such fields.
        return "Event{code=null, payload=" + payload + ", priority=" + priority + ", productData=null, eventContext=null}";
    }
}
