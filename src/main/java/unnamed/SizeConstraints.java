/*
 * Describes a size-constraint modifier made of four bounds and an enforceIncoming flag. create
 * copies these into a new SizeNode and update copies them onto an existing one. equals and
 * hashCode cover all five values, so two elements built from the same arguments compare equal.
 */
package unnamed;

final class SizeConstraints extends ModifierNodeElement {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncoming;

    // Each set bit of mask leaves the matching bound unspecified (NaN).
    public SizeConstraints(float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        // This constructor always passes true for enforceIncoming; e.g. mask 12 sets bits 4 and 8,
        // leaving maxWidth and maxHeight NaN while both minimums keep their values.
        this((mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight,
                (mask & 4) != 0 ? Float.NaN : maxWidth, (mask & 8) != 0 ? Float.NaN : maxHeight, true);
    }

    public SizeConstraints(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SizeConstraints)) {
            return false;
        }
        SizeConstraints other = (SizeConstraints) o;
        // Bounds are compared with DpUtil.areEqual and the flag with ==, so any other subclass or
        // type is unequal.
        return DpUtil.areEqual(minWidth, other.minWidth)
                && DpUtil.areEqual(minHeight, other.minHeight)
                && DpUtil.areEqual(maxWidth, other.maxWidth)
                && DpUtil.areEqual(maxHeight, other.maxHeight)
                && enforceIncoming == other.enforceIncoming;
    }

    @Override
    public final ModifierNode create() {
        SizeNode node = new SizeNode();
        node.minWidth = minWidth;
        node.minHeight = minHeight;
        node.maxWidth = maxWidth;
        node.maxHeight = maxHeight;
        node.enforceIncoming = enforceIncoming;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The given node must be a SizeNode or the cast fails; every field is overwritten, so no
        // old value survives an update.
        SizeNode node = (SizeNode) modifierNode;
        node.minWidth = minWidth;
        node.minHeight = minHeight;
        node.maxWidth = maxWidth;
        node.maxHeight = maxHeight;
        node.enforceIncoming = enforceIncoming;
    }

    @Override
    public final int hashCode() {
        // Folds the four floats in order with multiplier 31, then adds the boolean's hash without
        // a final multiply.
        int result = Float.hashCode(minWidth) * 31;
        result = FloatHashing.hashFloat(minHeight, result, 31);
        result = FloatHashing.hashFloat(maxWidth, result, 31);
        result = FloatHashing.hashFloat(maxHeight, result, 31);
        return Boolean.hashCode(enforceIncoming) + result;
    }
}
