/*
 * Loads a cover image with Coil on the IO dispatcher and hands the bitmap to cardTint. Each load
 * bumps a request counter and cancels the previous job. A result is delivered only if no newer
 * load or release has happened since it started, and released is checked both before the fetch and
 * after it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PlayerCoverArtLoader(
    private val uploadScope: Context,
    private val scope: CoroutineScope,
    private val mediaCoverNetworkHeaders: Map<String, String>,
    private val cardTint: ActionFunction2,
) {
    @JvmField
    var loadJob: Job? = null
    /**
     * Request counter: load A takes 1 and load B takes 2, so A's bitmap arriving late compares 1
     * with 2 and is dropped.
     */
    private val pendingMediaCoverKey = AtomicLong(0L)

    @Volatile
    @JvmField
    var released: Boolean = false

    fun load(coverUrl: String?) {
        if (released) {
            return
        }
        val requestMediaCoverKey = pendingMediaCoverKey.incrementAndGet()
        loadJob?.cancel(null)
        // A null or blank URL still cancels the previous job and bumps the counter, so nothing
        // stale is delivered.
        loadJob = if (coverUrl.isNullOrBlank()) {
            null
        } else {
            scope.launch(Dispatchers.IO) {
                val bitmap = loadCoverBitmap(coverUrl) ?: return@launch
                // A newer request or a release since this one started drops the bitmap.
                if (!released && requestMediaCoverKey == pendingMediaCoverKey.get()) cardTint.invoke(bitmap)
            }
        }
    }

    suspend fun loadCoverBitmap(coverUrl: String): Bitmap? {

        val trackCoverRequest = ImageRequest.Builder(uploadScope).apply {
            data(coverUrl)
            for ((key, value) in mediaCoverNetworkHeaders) addHeader(key, value)
            // Hardware bitmaps keep their pixels in GPU memory; turning them off yields a bitmap
            // whose pixels can be read.
            allowHardware(false)
            size(512)
        }.build()

        // A drawable that is not a bitmap and an error result are both logged and return null.
        return when (val result = uploadScope.imageLoader.execute(trackCoverRequest)) {
            is SuccessResult -> {
                val drawable = result.drawable
                if (drawable is BitmapDrawable) drawable.bitmap
                else {
                    Log.w("PlayerCoverArtLoader", "cover loaded but not BitmapDrawable: ${drawable.javaClass.simpleName} url=$coverUrl")
                    null
                }
            }
            is ErrorResult -> {
                val err = result.throwable
                Log.w("PlayerCoverArtLoader", "cover load error url=$coverUrl err=${err.javaClass.simpleName}: ${err.message}")
                null
            }
        }
    }
}
