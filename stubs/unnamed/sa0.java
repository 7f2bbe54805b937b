// Replaces Compose's maybeCachedBoxMeasurePolicy under another name: nothing is measured here.
package unnamed;

public final class sa0 {
    public static jl3 c(g70 alignment, boolean propagateMinConstraints) {
        return new jl3();
    }

    /** Compose's Box with only a modifier, under this name too: an empty node. */
    public static void a(tt3 modifier, ab2 composer, int changed) {
        composer.g0();
        composer.l(y43.D0);
        composer.q(true);
    }
}
