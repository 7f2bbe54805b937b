// Replaces Compose's MutableLongState: a plain stand-in that holds one long.
package unnamed;

public class LongState {
    public volatile long value;

    public LongState(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
