// Replaces an outside snapshot record, inlined under another name: carries one state.
package unnamed;

public final class SnapshotValue {
    public final Object state;

    public SnapshotValue(Object state) {
        this.state = state;
    }
}
