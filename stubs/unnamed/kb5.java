// Replaces Compose's semantics Role under another name.
package unnamed;

public final class kb5 {
    public final int value;

    public kb5(int value) {
        this.value = value;
    }
}
