package unnamed

import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Answers an image's size for the Flutter side: "getImageInfo" on com.example.capyplayer/image_info
 * runs ListQuery kind 0 on the file at "path", which reads it and fills the cache.
 */
class ImageInfoPlugin : FlutterPlugin, MethodCallHandler {
    // Keyed by "path:length:lastModified", so a changed file is read again.
    @JvmField
    val infoCache = LruCache<String, Any>(64)
    lateinit var channel: BridgeChannel
    var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onAttachedToEngine(binding: RendererDependencies) {
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        channel = BridgeChannel(binding.config, "com.example.capyplayer/image_info")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: RendererDependencies) {
        channel.setMethodCallHandler(null)
        scope.cancel()
    }

    override fun onMethodCall(call: MethodCall, result: StatusListener) {
        if (call.method != "getImageInfo") {
            return result.notImplemented()
        }
        val path = call.argument<String>("path")
            ?: return result.error("invalid_request", "Missing image path", null)
        scope.launch {
            result.suspendBlock {
                withContext(Dispatchers.IO, ListQuery(this@ImageInfoPlugin, path, null, 0) as suspend CoroutineScope.() -> Any?)
            }
        }
    }
}
