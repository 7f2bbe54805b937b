// Replaces the Compose runtime's RememberObserverHolder, inlined under another name: the remembered value a slot wraps.
package unnamed;

public final class ForgetMarker {
    public final Object value;

    public ForgetMarker(Object value) {
        this.value = value;
    }
}
