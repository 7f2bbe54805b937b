// Replaces Compose's MutableState: a plain stand-in that holds one value; a composition that reads it runs again when it changes.
package unnamed;

public class BooleanState {
    public volatile Object value;

    public BooleanState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        ab2.read(this);
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        ab2.written(this);
    }
}
