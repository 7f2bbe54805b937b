// Replaces a Compose change notification, inlined under another name: the changed value and its index (-1 for none).
package unnamed;

public final class ChangeEvent {
    public final Object value;
    public final int index;

    public ChangeEvent(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
