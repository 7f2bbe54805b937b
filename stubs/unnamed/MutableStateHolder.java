// Replaces Compose's snapshot MutableState (mutableStateOf), inlined under another name: one value, read and replaced; no snapshots or recomposition.
package unnamed;

public final class MutableStateHolder {
    private volatile Object value;

    public MutableStateHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
