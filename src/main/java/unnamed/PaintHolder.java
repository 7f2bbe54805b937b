/*
 * Holds one shared Paint with anti-aliasing and bitmap filtering on, set up once at class load.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintHolder
{
    public static final Paint paint;

    static {
        (paint = new Paint()).setAntiAlias(true);
        PaintHolder.paint.setFilterBitmap(true);
    }
}
