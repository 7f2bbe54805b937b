// Replaces a Compose drag detector's end callback, inlined under another name: run when a gesture ends.
package unnamed;

public interface GestureState {
    void reset();
}
