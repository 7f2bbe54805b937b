/*
 * A Brush that paints one packed color. applyTo resets the paint's alpha, sets the color scaled by
 * the given alpha and clears any shader so the flat color shows; size is ignored.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColorBrush extends Brush {
    public final long color;

    public SolidColorBrush(long color) {
        this.color = color;
    }

    @Override
    public final void applyTo(float alpha, long size, PaintWrapper paint) {
        paint.setAlpha(1.0f);
        long color = this.color;
        // The alpha scales the color's own alpha, so a color alpha of 0.5 drawn at 0.4 gives 0.2;
        // at exactly 1.0 the color is set unchanged.
        paint.setColor(alpha != 1.0f ? Color2.withAlpha(color, Color2.getAlpha(color) * alpha) : color);
        if ((Shader) paint.shader != null) {
            paint.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColorBrush)) {
            return false;
        }
        long color = ((SolidColorBrush) obj).color;
        int i = Color2.Zero;
        return ColorEquality.areEqual(this.color, color);
    }

    @Override
    public final int hashCode() {
        int i = Color2.Zero;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return FloatHashing.describe("SolidColor(value=", Color2.colorToString(this.color), ")");
    }
}
