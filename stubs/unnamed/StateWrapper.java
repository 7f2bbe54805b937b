// Replaces a library wrapper over a state holder, inlined under another name: the holder, the value, who is told of changes and the key.
package unnamed;

public final class StateWrapper {
    public final FlowStateHolder holder;
    public final Value value;
    public final Notifier notifier;
    public final ComposeKey key;

    public StateWrapper(FlowStateHolder holder, Value value, Notifier notifier, ComposeKey key) {
        this.holder = holder;
        this.value = value;
        this.notifier = notifier;
        this.key = key;
    }
}
