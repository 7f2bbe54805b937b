package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import io.flutter.view.TextureRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * A static image drawn on a surface producer's surface, for releases before R. The gate lets one
 * frame draw at a time; decode makes the bitmap again when the frame must be drawn anew.
 */
internal class SurfaceProducerTexture(
    private val producer: TextureRegistry.SurfaceProducer,
    private val width: Int,
    private val height: Int,
    private val scope: CoroutineScope,
    private val frameGate: Semaphore,
    private val decode: suspend () -> Bitmap
) : VideoFrame {
    @Volatile
    private var released = false

    init {
        producer.setSize(width, height)
        producer.setCallback { redraw() }
    }

    override fun getId(): Long = producer.id()

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    /** The surface's frame in bytes: 4 per pixel. */
    override fun getTimestamp(): Long = width.toLong() * height * 4L

    override suspend fun process(sourceBitmap: Bitmap) = draw(sourceBitmap)

    /** Releases the texture. */
    override suspend fun prepare() {
        released = true
        producer.release()
    }

    /** Decodes and draws the image again on a new surface. */
    private fun redraw() {
        scope.launch {
            val bitmap = decode()
            try {
                draw(bitmap)
            } finally {
                bitmap.recycle()
            }
        }
    }

    private suspend fun draw(bitmap: Bitmap) = frameGate.withPermit {
        if (released) throw CancellationException()
        val surface = producer.surface ?: throw IllegalStateException("Surface unavailable")
        withContext(Dispatchers.IO) {
            val canvas = surface.lockCanvas(null)
            try {
                canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), null)
            } finally {
                surface.unlockCanvasAndPost(canvas)
            }
        }
    }
}
