/*
 * Loads an image into a texture for an asynchronous request and reports the outcome once through
 * the StatusListener. run decodes the source at the requested size, then checks that the plugin is
 * still attached and that cacheKey is still in bitmapCache. Only then does it create a texture,
 * feed it the bitmap and record the texture in requestJobs. Any failure releases whatever was
 * allocated and maps to an error code. The cacheKey entry is removed from bitmapCache when run
 * ends, whatever the outcome.
 */
package unnamed

import android.graphics.Bitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

internal class BitmapLoadJob(
    private val textureManager: ImageTexturePlugin,
    private val source: String,
    private val requestedWidth: Int,
    private val requestedHeight: Int,
    private val cacheKey: String,
    private val callback: StatusListener
) {
    suspend fun run() {
        // An entry under cacheKey here marks the request as still wanted, so removing it elsewhere
        // during decoding makes this job give up.
        val activeRequests = textureManager.bitmapCache
        var created: VideoFrame? = null
        var bitmap: Bitmap? = null
        try {
            val decodedBitmap = textureManager.decodeBitmap(source, requestedWidth, requestedHeight)
            bitmap = decodedBitmap
            // The plugin was detached or the request was dropped while decoding
            if (!textureManager.attached || !activeRequests.containsKey(cacheKey)) {
                throw CancellationException()
            }

            val texture = textureManager.createTexture(
                requestedWidth,
                requestedHeight,
                decodedBitmap.width,
                decodedBitmap.height,
                source
            )
            created = texture
            texture.process(decodedBitmap)
            decodedBitmap.recycle()
            // Cleared after recycling so that a later catch clause cannot recycle the same bitmap
            // a second time.
            bitmap = null
            textureManager.requestJobs[cacheKey] = texture

            callback.success(
                mapOf(
                    Pair("textureId", texture.id),
                    Pair("width", texture.width),
                    Pair("height", texture.height),
                    Pair("estimatedBytes", texture.getTimestamp())
                )
            )
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of CancellationException, so this clause
            // must come before the next one or timeouts would be reported as "cancelled". The
            // cleanup runs under NonCancellable so it still completes in a cancelled coroutine.
            withContext(NonCancellable) { created?.prepare() }
            bitmap?.recycle()
            callback.error("upload_timeout", "Static image publication timed out", null)
        } catch (e: CancellationException) {
            withContext(NonCancellable) { created?.prepare() }
            bitmap?.recycle()
            callback.error("cancelled", "Image request cancelled", null)
        } catch (e: Exception) {
            withContext(NonCancellable) { created?.prepare() }
            bitmap?.recycle()
            callback.error("decode_failed", "Native image decoding failed", null)
        } finally {
            // Runs on success as well as on failure, so each request leaves bitmapCache once it
            // has finished.
            activeRequests.remove(cacheKey)
        }
    }
}
