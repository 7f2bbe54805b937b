/*
 * Holds the arguments of one DisplayHelper.drawGlyph composition and replays them when invoked.
 * The first invoke argument is cast to Composer, and the second is ignored.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restarts DisplayHelper.drawGlyph with the arguments of its last composition.
 */
public final class GlyphUpdate implements SuspendFunction2 {
    public final DisplayHelper helper;
    public final int glyphIndex;
    public final int resId;
    public final float size;
    public final long color;
    public final Modifier2 modifier;
    public final int changed;

    public GlyphUpdate(DisplayHelper helper, int glyphIndex, int resId, float size, long color, Modifier2 modifier, int changed) {
        this.helper = helper;
        this.glyphIndex = glyphIndex;
        this.resId = resId;
        this.size = size;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Flags are the stored changed value with its lowest bit set, passed through
        // CertUtil.updateChangedFlags.
        helper.drawGlyph(glyphIndex, resId, size, color, modifier, (Composer) composer, CertUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
