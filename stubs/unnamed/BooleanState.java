// Replaces Compose's MutableState: a plain stand-in that holds one value.
package unnamed;

public class BooleanState {
    public volatile Object value;

    public BooleanState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
