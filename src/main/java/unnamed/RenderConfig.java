/*
 * Captures every argument of a pd6.b call so the call can be replayed later as a two-argument
 * function: invoke casts its first argument to ab2, calls pd6.b with the stored values and that
 * ab2, and returns Unit.INSTANCE. The second argument is never read.
 */
package unnamed;

import kotlin.Unit;

public final class RenderConfig implements SuspendFunction2 {
    public final String text;
    public final tt3 modifier;
    public final long color;
    public final long size;
    public final g72 weight;
    public final long spacing;
    public final ea6 align;
    public final long lineHeight;
    public final int overflow;
    public final boolean wrap;
    public final int maxLines;
    public final int minLines;
    public final me6 style;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    /**
     * Stores every value unchanged; changed, changedHigh and defaults are ints that are only
     * passed on to pd6.b, and changed gets one bit altered first.
     */
    public RenderConfig(String text, tt3 modifier, long color, long size, g72 weight, long spacing, ea6 align, long lineHeight, int overflow, boolean wrap, int maxLines, int minLines, me6 style, int changed, int changedHigh, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.weight = weight;
        this.spacing = spacing;
        this.align = align;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.wrap = wrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArgument) {
        ab2 ab = (ab2) composer;
        // changed is OR'd with 1 before wz0.R, so its low bit is set on every replay (6 becomes
        // 7); changedHigh goes through wz0.R unaltered, and defaults is passed as stored.
        pd6.b(this.text, this.modifier, this.color, this.size, this.weight, this.spacing, this.align, this.lineHeight, this.overflow, this.wrap, this.maxLines, this.minLines, this.style, ab, wz0.R(this.changed | 1), wz0.R(this.changedHigh), this.defaults);
        // Always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
