/*
 * A versioned record holding one value: create copies the current value into a new record for a
 * given snapshot id, and assign takes the value from another ValueNode.
 */
package unnamed;

public final class ValueNode extends VersionedRecord {

    public Object value;

    public ValueNode(long snapshotId, Object value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assign(VersionedRecord record) {
        // A null record fails here with NullPointerException, and a record that is not a ValueNode
        // fails the cast.
        record.getClass();
        this.value = ((ValueNode) record).value;
    }

    @Override
    public final VersionedRecord create(long snapshotId) {
        return new ValueNode(snapshotId, this.value);
    }
}
