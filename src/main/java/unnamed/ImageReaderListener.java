/*
 * Feeds images from an ImageReader to an ImageReaderTexture. Each available image is stored in its
 * pendingImage and its deferred job is completed. A failure while acquiring completes the job
 * exceptionally instead. Once the texture is marked released, callbacks are ignored.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

public final class ImageReaderListener implements ImageReader.OnImageAvailableListener
{
    public final ImageReaderTexture processor;

    public ImageReaderListener(ImageReaderTexture imageReaderTexture)
    {
        this.processor = imageReaderTexture;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader)
    {
        boolean released = processor.released;
        CompletableDeferred job = processor.job;
        if(released)
            return;

        try {
            // acquireNextImage can return null when no image is queued. In that case neither
            // pendingImage nor the job is touched.
            Image image = imageReader.acquireNextImage();
            if (image != null) {
                processor.pendingImage = image;
                job.complete(Unit.INSTANCE);
            }
        } catch(Exception throwable) {
            job.completeExceptionally(throwable);
        }
    }

}
