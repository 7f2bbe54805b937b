// Replaces Compose's AndroidPath, inlined under another name: an android.graphics.Path with its cached bounds rectangle.
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper {
    public final Path path = new Path();
    public RectF rect;

    public void reset() {
        path.reset();
    }

    public RectBounds bounds() {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return new RectBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /** Sets this path to first combined with second by the op (0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference). */
    public boolean op(PathWrapper first, PathWrapper second, int op) {
        return path.op(first.path, second.path, Path.Op.values()[op]);
    }

    public static void addRoundRect(PathWrapper target, RoundRect rect) {
        long[] radii = {rect.topLeftRadius, rect.topRightRadius, rect.bottomRightRadius, rect.bottomLeftRadius};
        float[] values = new float[8];
        for (int i = 0; i < 4; i++) {
            values[i * 2] = Float.intBitsToFloat((int) (radii[i] >> 32));
            values[i * 2 + 1] = Float.intBitsToFloat((int) radii[i]);
        }
        target.path.addRoundRect(new RectF(rect.left, rect.top, rect.right, rect.bottom), values, Path.Direction.CCW);
    }
}
