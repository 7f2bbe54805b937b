/*
 * Computes a single float measurement from the bounds of a RectF.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
    float measure(RectF rectF);
}
