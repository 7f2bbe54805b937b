/*
 * Answers image channel calls. Probe reads an image's stored size. Load checks the size and runs
 * ImageTextureLoadEngine in a job tracked by request id. Release cancels and awaits that job, then
 * calls prepare on the request's VideoFrame. createTexture uses an image texture on Android R and
 * later and a surface producer fed by decodeBitmap on older versions. Attach builds the scope,
 * loader and channel that detach tears down.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.LruCache
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale
import io.flutter.view.TextureRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedHashMap

class ImageTexturePlugin : FlutterPlugin, MethodCallHandler {
    lateinit var channel: BridgeChannel
    lateinit var textureRegistry: TextureRegistry
    lateinit var imageLoader: ImageLoader
    lateinit var context: Context
    /**
     * Replaced on every attach, since a scope cancelled by detach cannot launch new coroutines.
     */
    var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    var attached = false
    /**
     * Keyed by request id; release and detach call prepare on frames taken from here.
     */
    val requestJobs = LinkedHashMap<String, VideoFrame>()
    /**
     * Holds each load's Job by request id until release removes it.
     */
    val bitmapCache = LinkedHashMap<String, Job>()
    /**
     * Without a sizeOf override, LruCache counts entries, so it holds at most 256 bitmaps.
     */
    val bitmapLruCache = LruCache<String, Bitmap>(256)
    val frameGate = Semaphore(1)

    fun createTexture(
        decodeWidth: Int,
        decodeHeight: Int,
        width: Int,
        height: Int,
        path: String
    ): VideoFrame =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If the wrapper constructor throws, the registry entry is released before the error
            // is rethrown, so it is not left registered.
            val entry = textureRegistry.createImageTexture()

            try {
                ImageReaderTexture(
                    entry,
                    width,
                    height
                )
            } catch (error: Exception) {
                entry.release()
                throw error
            }
        } else {
            val entry = textureRegistry.createSurfaceProducer()

            try {
                SurfaceProducerTexture(
                    entry,
                    width,
                    height,
                    scope,
                    frameGate
                ) {
                    // Decoding uses decodeWidth and decodeHeight, which may differ from the
                    // texture's width and height.
                    decodeBitmap(path, decodeWidth, decodeHeight)
                }
            } catch (error: Exception) {
                entry.release()
                throw error
            }
        }

    suspend fun decodeBitmap(
        path: String,
        width: Int,
        height: Int
    ): Bitmap {
        // Decodes to exactly width by height, scaled to fit, as a software ARGB_8888 bitmap, with
        // every Coil cache bypassed.
        val request = ImageRequest.Builder(context)
            .data(File(path))
            .size(width, height)
            .precision(Precision.EXACT)
            .scale(Scale.FIT)
            .allowHardware(false)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .networkCachePolicy(CachePolicy.DISABLED)
            .build()

        val result = imageLoader.execute(request)

        // A non-success result or a non-bitmap drawable ends in IllegalStateException from
        // error().
        val success = result as? SuccessResult ?: error("Image decoding failed")

        return (success.drawable as? BitmapDrawable)
            ?.bitmap
            ?: error("Static bitmap unavailable")
    }

    /** The stored size of an image file, read from its header without decoding the pixels. */
    suspend fun probeImageMetadata(imagePath: String): Map<String, Int> = withContext(Dispatchers.IO) {
        // With inJustDecodeBounds, decodeFile returns no bitmap and only fills outWidth and
        // outHeight.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imagePath, options)
        // A failed decode leaves both sizes at -1, so a missing or unreadable file raises here.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            error("Image metadata unavailable")
        }
        mapOf("width" to options.outWidth, "height" to options.outHeight)
    }

    override fun onAttachedToEngine(
        binding: RendererDependencies
    ) {
        context = binding.context
        textureRegistry = binding.flutterRenderer
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        imageLoader = ImageLoader.Builder(context)
            .memoryCache(null)
            .diskCache(null)
            .networkObserverEnabled(false)
            .respectCacheHeaders(false)
            .build()
        channel = BridgeChannel(
            binding.config,
            "com.example.capyplayer/image_texture"
        )
        channel.setMethodCallHandler(this)
        attached = true
    }

    override fun onDetachedFromEngine(
        binding: RendererDependencies
    ) {
        attached = false
        channel.setMethodCallHandler(null)
        // The values are copied so the map can be cleared below. UNDISPATCHED runs each prepare on
        // this thread up to its first suspension, before the scope is cancelled.
        requestJobs.values.toList().forEach { frame ->
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                frame.prepare()
            }
        }
        scope.cancel()
        bitmapCache.clear()
        requestJobs.clear()
        bitmapLruCache.evictAll()
        imageLoader.shutdown()
    }

    override fun onMethodCall(
        call: MethodCall,
        result: StatusListener
    ) {
        // Probe needs only a path; every other method needs a requestId.
        if (call.method == "probe") {
            val imagePath = call.argument<String>("path")
                ?: return result.error("invalid_request", "Missing image path", null)

            scope.launch {
                result.suspendBlock {
                    probeImageMetadata(imagePath = imagePath)
                }
            }

            return
        }

        val request = call.argument<String>("requestId")
            ?: return result.error("invalid_request", "Missing request identity", null)

        if (call.method == "release") {
            // The job is cancelled here but joined inside the coroutine, so prepare runs only
            // after the load job has ended.
            val loadJob = bitmapCache.remove(request)

            loadJob?.cancel()
            val requestJob = requestJobs.remove(request)

            scope.launch {
                result.suspendBlock {
                    loadJob?.join()
                    requestJob?.prepare()
                }
            }

            return
        }

        if (call.method != "load") {
            return result.notImplemented()
        }

        val path = call.argument<String>("path")
        val resultWidth = call.argument<Int>("width") ?: 0
        val resultHeight = call.argument<Int>("height") ?: 0
        // For example, 2048 by 2048 is 4,194,304 pixels. That is accepted on R and later (limit
        // 6,291,456) but rejected below R (limit 1,048,576).
        val maxSupportedPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            6 * 1024 * 1024L
        } else {
            1024 * 1024L
        }

        // Multiplying as Long keeps sides such as 50000 by 50000, beyond Int range, from
        // overflowing past the check.
        if (
            path == null ||
            resultWidth <= 0 ||
            resultHeight <= 0 ||
            resultWidth.toLong() * resultHeight.toLong() > maxSupportedPixels
        ) {
            return result.error("invalid_request", "Invalid image dimensions", null)
        }

        // A request id still held in either map is refused rather than replacing its entry.
        if (request in bitmapCache || request in requestJobs) {
            return result.error("duplicate_request", "Image request already exists", null)
        }

        // Registered before it starts so the job is already tracked when it runs
        val loadJob = scope.launch(start = CoroutineStart.LAZY) {
            result.suspendBlock {
                ImageTextureLoadEngine(plugin = this@ImageTexturePlugin)
                    .execute(
                        request = request,
                        path = path,
                        width = resultWidth,
                        height = resultHeight
                    )
            }
        }
        // On the main thread, Main.immediate with a default start could run the body to its first
        // suspension before this entry existed.
        bitmapCache[request] = loadJob
        loadJob.start()
    }
}
