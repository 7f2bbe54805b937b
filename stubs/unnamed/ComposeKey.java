// Replaces a library key pairing a flow's key with a state value, inlined under another name.
package unnamed;

public final class ComposeKey {
    public final StateKey key;
    public final Value value;

    public ComposeKey(StateKey key, Value value) {
        this.key = key;
        this.value = value;
    }
}
