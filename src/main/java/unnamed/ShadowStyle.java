/*
 * Holds a shadow's radius, offset and colour. It can apply them to a PorterDuffPaint scaled by a
 * parent alpha, scale its own alpha, or map the shadow through a Matrix.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowStyle {
    public float[] points;

    public float shadowRadius = 0;
    public float shadowDx = 0;
    public float shadowDy = 0;
    public int shadowColor = 0;

    public ShadowStyle() {
    }

    /**
     * points stays null, so each copy allocates its own scratch array.
     */
    public ShadowStyle(ShadowStyle shadow) {
        shadowRadius = shadow.shadowRadius;
        shadowDx = shadow.shadowDx;
        shadowDy = shadow.shadowDy;
        shadowColor = shadow.shadowColor;
        points = null;
    }

    public final void applyTo(int parentAlpha, PorterDuffPaint paint) {
        int calAlpha = AlphaUtils.clampAlpha(parentAlpha);
        int alpha = Color.alpha(shadowColor);
        // static read kept for class initialization
        Matrix matrix = MatrixHolder.matrix;
        // Both alphas are scaled as fractions of 255 and the result truncated: a shadow alpha of
        // 128 under a parent alpha of 128 gives 64.
        alpha = (int) (alpha / 255f * calAlpha / 255f * 255f);

        // A zero result clears the shadow instead of setting a transparent one.
        if (alpha > 0) {
            int c = Color.argb(alpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
            // The radius is floored at Float.MIN_VALUE, so a zero radius still passes a positive
            // value.
            paint.setShadowLayer(Math.max(shadowRadius, Float.MIN_VALUE), shadowDx, shadowDy, c);
        } else {
            paint.clearShadowLayer();
        }
    }

    public final void multiplyAlpha(int alpha) {
        int sa = Color.alpha(shadowColor);
        alpha = AlphaUtils.clampAlpha(alpha);
        // Rounded: alpha 128 on a shadow alpha of 200 gives round(100.39) = 100.
        shadowColor = Color.argb(Math.round(alpha * sa / 255f), Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
    }

    public final void transform(Matrix m) {
        if (points == null) {
            // The scratch array is allocated once and reused by every later transform.
            points = new float[2];
        }
        float[] pts = points;
        pts[0] = shadowDx;
        pts[1] = shadowDy;
        // mapVectors ignores translation, so the offset is only scaled, rotated or skewed.
        m.mapVectors(pts);
        shadowDx = pts[0];
        shadowDy = pts[1];
        shadowRadius = m.mapRadius(shadowRadius);
    }
}
