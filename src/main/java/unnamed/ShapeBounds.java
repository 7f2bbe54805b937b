/*
 * ZERO and EMPTY are two distinct objects created at class load with the same kind, 29.
 */
package unnamed;

public final class ShapeBounds extends TaggedBase {
    public static final ShapeBounds ZERO;
    public static final ShapeBounds EMPTY;
    static {
        ShapeBounds shapeBounds = new ShapeBounds(29);
        ShapeBounds shapeBounds2 = new ShapeBounds(29);
        ZERO = shapeBounds;
        EMPTY = shapeBounds2;
    }

    public ShapeBounds(int kind) {
        super(kind);
    }
}
