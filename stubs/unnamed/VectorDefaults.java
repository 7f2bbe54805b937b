// Replaces Compose's vector defaults: the fill type a vector path gets when none is given.
package unnamed;

public final class VectorDefaults {
    // PathFillType.NonZero.
    public static final int defaultFillType = 0;
}
