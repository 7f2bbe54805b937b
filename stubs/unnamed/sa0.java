// Replaces Compose's maybeCachedBoxMeasurePolicy under another name: nothing is measured here.
package unnamed;

public final class sa0 {
    public static jl3 c(g70 alignment, boolean propagateMinConstraints) {
        return new jl3();
    }
}
