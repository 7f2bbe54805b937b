// Replaces Compose's shared empty android.graphics.Canvas, inlined under another name.
package unnamed;

import android.graphics.Canvas;

public final class CanvasHolder {
    public static final Canvas DEFAULT = new Canvas();
}
