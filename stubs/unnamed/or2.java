// Replaces a renamed library listener: takes each image drawn on a placeholder surface and drops it.
package unnamed;

import android.media.Image;
import android.media.ImageReader;

public final class or2 implements ImageReader.OnImageAvailableListener {
    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image != null) {
            image.close();
        }
    }
}
