// Replaces renamed Lottie MiscUtils helpers (point sums, lerp, clamps) and kotlin.ranges.coerceIn.
package unnamed;

import android.graphics.PointF;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + fraction * (stop - start);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** An alpha value kept within 0..255. */
    public static int clamp(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }

    public static int clampAlpha(int alpha) {
        return clamp(alpha);
    }
}
