/*
 * Fixed touch-area expansion with start and end of 10, top and bottom of 40, and layout-direction
 * awareness on. equals, hashCode and toString work only from these constants, so every instance
 * gives the same hash and text.
 */
package unnamed;

public final class TouchBoundsExpansion {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof TouchBoundsExpansion && CertUtil.areEqual(10.0f, 10.0f) && CertUtil.areEqual(40.0f, 40.0f)
                && CertUtil.areEqual(10.0f, 10.0f) && CertUtil.areEqual(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        // Folds start, top, end and bottom in that order with factor 31, then adds the hash of the
        // direction flag.
        int hash = FloatHashing.hashFloat(40.0f, FloatHashing.hashFloat(10.0f, FloatHashing.hashFloat(40.0f, Float.hashCode(10.0f) * 31, 31), 31), 31);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        return FloatHashing.concat(HashUtil.startBuilder("DpTouchBoundsExpansion(start=", FloatCompare.format(10.0f), ", top=", FloatCompare.format(40.0f), ", end="), FloatCompare.format(10.0f), ", bottom=", FloatCompare.format(40.0f), ", isLayoutDirectionAware=true)");
    }
}
