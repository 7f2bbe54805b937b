/*
 * Modifier element that always produces an IntrinsicMeasureModifier set to IntrinsicSize.Max with
 * constraints enforced. create builds a new node, and update rewrites an existing one to the same
 * two settings. Every instance equals every other and hashes to one constant, so any two elements
 * compare as interchangeable.
 */
package unnamed;

final class MaxQualityElement extends ModifierElementBase {
    @Override
    public final ModifierNode create() {
        IntrinsicMeasureModifier node = new IntrinsicMeasureModifier();
        node.sizeMode = IntrinsicSize.Max;
        node.enforceConstraints = true;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MaxQualityElement ? (MaxQualityElement) obj : null) != null;
    }

    @Override
    public final void update(ModifierNode node) {
        IntrinsicMeasureModifier widthNode = (IntrinsicMeasureModifier) node;
        widthNode.sizeMode = IntrinsicSize.Max;
        widthNode.enforceConstraints = true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which stays consistent with equals because all instances are
        // equal.
        return Boolean.hashCode(true) + (IntrinsicSize.Max.hashCode() * 31);
    }

    public MaxQualityElement() {}
}
