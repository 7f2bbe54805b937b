// Replaces Compose's SnapshotMutationPolicy equivalence test, with a renamed state reset.
package unnamed;

public interface FieldMerger {
    boolean isEquivalent(Object lhs, Object rhs);

    void resetState(Resettable resettable);
}
