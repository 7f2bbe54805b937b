// Replaces a renamed library helper: makes the 1x1 image reader behind a placeholder surface.
package unnamed;

import android.graphics.PixelFormat;
import android.media.ImageReader;

public final class ue2 {
    private ue2() {
    }

    public static ImageReader b() {
        return ImageReader.newInstance(1, 1, PixelFormat.RGBA_8888, 1);
    }
}
