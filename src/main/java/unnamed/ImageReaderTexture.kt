/*
 * Renders bitmaps into a Flutter image texture through an ImageReader. process draws onto the
 * reader's surface on the IO dispatcher, waits up to 3000 ms for job, then pushes pendingImage to
 * the texture entry. It relies on job and pendingImage being filled by the listener attached in
 * init. prepare tears everything down once, after which process throws CancellationException.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import io.flutter.view.TextureRegistry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class ImageReaderTexture(
    private val textureEntry: TextureRegistry.ImageTextureEntry,
    private val width: Int,
    private val height: Int
) : VideoFrame {
    override fun getId(): Long = textureEntry.id()

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    /**
     * Long math avoids Int overflow, e.g. 1920x1080 gives 10,368,000.
     */
    private val timestamp: Long = width.toLong() * height * 5L

    override fun getTimestamp(): Long = timestamp

    @JvmField
    val job = CompletableDeferred<Unit>()

    @JvmField
    var pendingImage: Image? = null
    private val imageReader: ImageReader = ImageReaderFactory.create(width, height)
    @JvmField
    var released = false

    init {
        try {
            val listener = ImageReaderListener(this)
            imageReader.setOnImageAvailableListener(listener, Handler(Looper.getMainLooper()))
        } catch (e: Exception) {
            // Closes the reader so it is not leaked when construction fails.
            imageReader.close()
            throw e
        }
    }

    override suspend fun process(bitmap: Bitmap) {
        // The lambda throws CancellationException itself, so callers never see
        // IllegalStateException here.
        check(!released) { throw CancellationException() }
        val surface = imageReader.surface
        withContext(Dispatchers.IO) {
            // Unlocking in finally posts the canvas even if drawing throws.
            val canvas = surface.lockCanvas(null)
            try {
                canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), null)
            } finally {
                surface.unlockCanvasAndPost(canvas)
            }
        }
        // Waits for the image reader to deliver the rendered frame.
        withTimeout(3000L) {
            job.await()
        }
        // Rechecked because prepare may run while process is suspended.
        check(!released) { throw CancellationException() }
        pendingImage?.let {
            textureEntry.pushImage(it)
            // Cleared so the same image is never pushed twice.
            pendingImage = null
        }
            ?: throw IllegalStateException("Static frame unavailable")
    }

    override suspend fun prepare() {
        if (released) return
        released = true
        // Wakes any suspended process with a cancellation instead of leaving it to time out.
        job.cancel(null)
        imageReader.setOnImageAvailableListener(null, null)
        pendingImage?.close()
        pendingImage = null
        textureEntry.release()
        imageReader.close()
    }
}
