// Replaces Compose's Paint, inlined under another name: the android.graphics.Paint a canvas draws with.
package unnamed;

import android.graphics.Paint;

public final class PaintOptions {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** An sRGB colour keeps its ARGB bits in the high 32 bits. */
    public void setColor(long color) {
        paint.setColor((int) (color >>> 32));
    }
}
