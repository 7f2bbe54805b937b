// Replaces Lottie's LottieImageAsset, inlined under another name: one image of an animation, its file or data URL, size and decoded bitmap.
package unnamed;

import android.graphics.Bitmap;

public final class ImageEntry {
    public final String url;
    public final int width;
    public final int height;
    public Bitmap bitmap;

    public ImageEntry(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
