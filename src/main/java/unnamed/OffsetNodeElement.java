/*
 * Describes a fixed offset for a modifier node: create builds an OffsetNode carrying both offsets,
 * update copies them onto an existing node, and equals and hashCode compare only the two floats.
 */
package unnamed;

final class OffsetNodeElement extends ModifierElementBase {
    public final float offsetX;
    public final float offsetY;

    public OffsetNodeElement(float f10, float f11) {
        this.offsetX = f10;
        this.offsetY = f11;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OffsetNodeElement)) {
            return false;
        }
        OffsetNodeElement offsetNodeElement = (OffsetNodeElement) obj;
        float value = offsetNodeElement.offsetX;
        return CertUtil.areEqual(offsetX, value) && CertUtil.areEqual(this.offsetY, offsetNodeElement.offsetY);
    }

    @Override
    public final ModifierNode create() {
        OffsetNode offsetNode = new OffsetNode();
        offsetNode.offsetX = this.offsetX;
        offsetNode.offsetY = this.offsetY;
        return offsetNode;
    }

    @Override
    public final int hashCode() {
        // The two float hashes are combined as 31 * hash(offsetX) + hash(offsetY), matching the
        // two fields that equals compares.
        int iHashCode = Float.hashCode(offsetX);
        return Float.hashCode(offsetY) + (iHashCode * 31);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        OffsetNode offsetNode = (OffsetNode) modifierNode;
        offsetNode.offsetX = this.offsetX;
        offsetNode.offsetY = this.offsetY;
    }
}
