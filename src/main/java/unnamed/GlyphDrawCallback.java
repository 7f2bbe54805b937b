package unnamed;

import android.graphics.Paint;

import kotlin.Unit;

/** Draws one icon-font glyph centred in its draw scope with the given paint. */
public final class GlyphDrawCallback implements ActionFunction2 {
    public final int glyphIndex;
    public final int kind;
    public final Paint paint;

    public GlyphDrawCallback(int glyphIndex, int kind, Paint paint) {
        this.glyphIndex = glyphIndex;
        this.kind = kind;
        this.paint = paint;
    }

    @Override
    public Object invoke(Object receiver) {
        BitmapDrawScope scope = (BitmapDrawScope) receiver;
        long center = scope.center();
        // The paint centres the text horizontally; the baseline is moved down by half the
        // glyph's ascent and descent so its middle sits on the centre.
        float x = Float.intBitsToFloat((int) (center >> 32));
        float y = Float.intBitsToFloat((int) center) - (paint.descent() + paint.ascent()) / 2.0f;
        AndroidCanvas.toCanvas(scope.drawParams.canvas).drawText(new String(Character.toChars(glyphIndex)), x, y, paint);
        return Unit.INSTANCE;
    }
}
