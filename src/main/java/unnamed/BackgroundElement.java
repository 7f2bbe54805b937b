/*
 * Modifier element describing a background by color, optional brush and shape; it creates a
 * BackgroundNode and pushes the same values into an existing node on update, redrawing every time
 * and rebuilding shape state only when the shape actually changed.
 */
package unnamed;

final class BackgroundElement extends ModifierElementBase {
    public final long color;
    public final Brush brush;
    public final Shape shape;

    public BackgroundElement(long color, BrushSpec brush, Shape shape, int mask) {
        // Mask bit 1 replaces color with Color2.Unspecified and bit 2 drops the brush; with mask 3
        // both defaults apply.
        color = (mask & 1) != 0 ? Color2.Unspecified : color;
        brush = (mask & 2) != 0 ? null : brush;
        this.color = color;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public boolean equals(Object other) {
        BackgroundElement o = other instanceof BackgroundElement ? (BackgroundElement) other : null;
        if (o == null) {
            return false;
        } else {
            return ColorUtils.colorEquals(color, o.color) && Objects2.areEqual(brush, o.brush) && Objects2.areEqual(shape, o.shape);
        }
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.color) * 31;
        Brush brush = this.brush;
        // Alpha is always 1.0 here, so it is folded in as a constant; shape must be non-null or
        // this throws.
        return FloatHashing.hash(1.0f, (result + (brush == null ? 0 : brush.hashCode())) * 31, 31) + this.shape.hashCode();
    }

    @Override
    public ModifierNode create() {
        BackgroundNode node = new BackgroundNode();
        node.color = color;
        node.brush = brush;
        node.alpha = 1.0f;
        node.shape = shape;
        node.size = 9205357640488583168L;
        return node;
    }

    @Override
    public void update(ModifierNode node) {
        BackgroundNode el = (BackgroundNode) node;
        el.color = color;
        el.brush = brush;
        el.alpha = 1.0f;
        if (!Objects2.areEqual(el.shape, shape)) {
            el.shape = shape;
            ComposerUtil.invalidateShape(el);
        }
        AsyncLauncher.invalidateDraw(el);
    }
}
