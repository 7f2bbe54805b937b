// Replaces an outside paint state, inlined under another name: the paint a frame's commands draw with.
package unnamed;

import android.graphics.Paint;

public final class PaintState {
    public final Paint paint;

    public PaintState(Paint paint) {
        this.paint = paint;
    }
}
