package unnamed;

/**
 * Stateless element, so every instance is equal with a fixed hash. Creating and updating a node
 * both set Max with enforceIncoming true.
 */
final class MaxQualityElement extends ModifierNodeElement {
    @Override
    public final ModifierNode createNode() {
        IntrinsicWidthModifier node = new IntrinsicWidthModifier();
        node.intrinsicSize = IntrinsicSize.Max;
        node.enforceIncoming = true;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any MaxQualityElement equals any other.
        return (obj instanceof MaxQualityElement ? (MaxQualityElement) obj : null) != null;
    }

    @Override
    public final void updateNode(ModifierNode node) {
        IntrinsicWidthModifier widthNode = (IntrinsicWidthModifier) node;
        widthNode.intrinsicSize = IntrinsicSize.Max;
        widthNode.enforceIncoming = true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + (IntrinsicSize.Max.hashCode() * 31);
    }

    public MaxQualityElement() {}
}
