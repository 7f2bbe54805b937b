package unnamed

import io.flutter.plugin.common.FlutterException

/** Runs one image load for the plugin and hands back its reply: the texture's details, or the error. */
internal class ImageTextureLoadEngine(private val plugin: ImageTexturePlugin) {
    suspend fun execute(request: String, path: String, width: Int, height: Int): Any? {
        var reply: Any? = null
        var failure: FlutterException? = null
        BitmapLoadJob(plugin, path, width, height, request, object : StatusListener {
            override fun onResult(result: Any?) {
                reply = result
            }

            override fun onError(code: String, message: String?, details: Any?) {
                failure = FlutterException(code, message, details)
            }

            override fun onComplete() {
            }
        }).run()
        failure?.let { throw it }
        return reply
    }
}
