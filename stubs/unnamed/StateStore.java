// Replaces an outside value store, inlined under another name: its value and the handler its changes are announced on.
package unnamed;

public final class StateStore {
    public final Object callbackHandler;
    public Object value;

    public StateStore(Object callbackHandler, Object value) {
        this.callbackHandler = callbackHandler;
        this.value = value;
    }
}
