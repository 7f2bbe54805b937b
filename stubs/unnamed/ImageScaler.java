// Replaces Lottie's Utils.resizeBitmapIfNeeded, inlined under another name: scales an image to the size its asset asks for.
package unnamed;

import android.graphics.Bitmap;

public final class ImageScaler {
    private ImageScaler() {
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return scaled;
    }
}
