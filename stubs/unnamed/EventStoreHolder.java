// Replaces datatransport's holder of its event store (renamed).
package unnamed;

public final class EventStoreHolder {
    public final Object store;

    public EventStoreHolder(Object store) {
        this.store = store;
    }
}
