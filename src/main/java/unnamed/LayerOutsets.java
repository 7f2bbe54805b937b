/*
 * Provides one shared LayerOutsets value whose left, top, right and bottom outsets are all the
 * constant 0.0f, so equals treats any two instances as equal and hashCode and toString give fixed
 * results.
 */
package unnamed;

public final class LayerOutsets {
    public static final LayerOutsets INSTANCE;
    static {
        // The non-negative check runs once, during class initialization, before INSTANCE is
        // published.
        final LayerOutsets layerOutsets = new LayerOutsets();
        if (CertUtil.compare(0.0f, 0.0f) < 0 || CertUtil.compare(0.0f, 0.0f) < 0 || CertUtil.compare(0.0f, 0.0f) < 0 || CertUtil.compare(0.0f, 0.0f) < 0) {
            Checks.fail("Layer outsets must be non-negative");
        }
        INSTANCE = layerOutsets;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof LayerOutsets && CertUtil.areEqual(0.0f, 0.0f) && CertUtil.areEqual(0.0f, 0.0f) && CertUtil.areEqual(0.0f, 0.0f) && CertUtil.areEqual(0.0f, 0.0f));
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) + FloatHashing.mix(0.0f, FloatHashing.mix(0.0f, Float.hashCode(0.0f) * 31, 31), 31);
    }
    
    @Override
    public final String toString() {
        final String left = FloatCompare.format(0.0f);
        final String top = FloatCompare.format(0.0f);
        final String right = FloatCompare.format(0.0f);
        final String bottom = FloatCompare.format(0.0f);
        return FloatHashing.concat(HashUtil.builderOf("LayerOutsets(left=", left, ", top=", top, ", right="), right, ", bottom=", bottom, ")");
    }
}
