// Replaces Compose's nativeCanvas helper, inlined under another name: the android.graphics.Canvas behind a draw canvas.
package unnamed;

import android.graphics.Canvas;

public final class AndroidCanvas {
    public static Canvas toCanvas(DrawCommands canvas) {
        return ((CanvasWrapper) canvas).canvas;
    }
}
