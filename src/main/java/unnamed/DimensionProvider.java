/*
 * Single-method interface that computes a float measurement from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface DimensionProvider {
    float measure(Context context);
}
