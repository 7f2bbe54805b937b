/*
 * Draws the original task through an OutlineDrawer that is clipped to a round outline derived from
 * half the target's width, and returns whatever the context's drawWith call returns.
 */
package unnamed;

public final class ClipTransformer implements UnaryFunction {
    public final boolean doAntiAlias;
    public final Task original;
    public final long maxStrokeWidth;

    public ClipTransformer(long maxStrokeWidth, Task original, boolean doAntiAlias) {
        this.maxStrokeWidth = maxStrokeWidth;
        this.original = original;
        this.doAntiAlias = doAntiAlias;
    }

    @Override
    public final Object invoke(Object input) {
        CacheDrawContext ractx = (CacheDrawContext) input;

        // the width is packed into the upper 32 bits of the size
        long size = ractx.target.size();
        // The shift and int cast recover the float bits of the width, so a packed width of 200.0
        // gives cx = 100.0.
        float cx = Float.intBitsToFloat((int) (size >> 32)) / 2.0f;
        ShapeOutline clip = ShapeFactory.roundOutline(ractx, cx);

        long maxRadius = this.maxStrokeWidth;
        // maxStrokeWidth reaches the drawer unchanged, paired with the constant 5.
        ColorHolder drawer = new ColorHolder(maxRadius, 5);

        OutlineDrawer drawlets = new OutlineDrawer(this.original, this.doAntiAlias, clip, drawer);
        Object prohibitive = ractx.drawWith(drawlets);

        return prohibitive;
    }
}
