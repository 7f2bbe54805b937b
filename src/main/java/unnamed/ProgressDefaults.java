/*
 * Publishes nine shape constants taken from vj5 under named fields, and a static block checks a
 * fixed 100 against [0, 100].
 */
package unnamed;

public abstract class ProgressDefaults {
    public static final q65 shapeSmall = vj5.d;
    public static final q65 shapeLarge = vj5.h;
    public static final q65 shapeMedium = vj5.g;
    public static final q65 shapeExtraSmall = vj5.e;
    public static final q65 shapeExtraLarge = vj5.f;
    public static final q65 shapeNone = vj5.b;
    public static final q65 shapeRounded = vj5.c;
    public static final q65 shapeCircle = vj5.a;
    public static final ve1 shapeDefault = vj5.i;

    static {
        // Both operands are the literal 100, which lies inside the range, so er2.a is not called.
        if (100.0F < 0.0F || 100.0F > 100.0F) {
            er2.a("The percent should be in the range of [0, 100]");
        }
    }
}
