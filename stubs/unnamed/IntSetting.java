// Replaces Compose's MutableIntState, inlined under another name: an int held as state.
package unnamed;

public final class IntSetting {
    public int value;

    public IntSetting(int value) {
        this.value = value;
    }

    public int getInt() {
        return value;
    }

    public void setInt(int value) {
        this.value = value;
    }

    // The same accessors in the forms the Kotlin callers use.
    public int intValue() {
        return value;
    }

    public int current() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
