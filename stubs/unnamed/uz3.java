// Replaces Compose's MutableState under another name: a state that recomposes what read it.
package unnamed;

public final class uz3 extends BooleanState {
    public uz3(Object value) {
        super(value);
    }
}
