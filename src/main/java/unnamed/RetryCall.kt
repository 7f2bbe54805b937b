/*
 * Captures an image URL and size so that plugin's bitmap decode can be run later as a suspend
 * call.
 */
package unnamed

class RetryCall(
    private val plugin: ImageTexturePlugin,
    private val url: String,
    private val imageWidth: Int,
    private val imageHeight: Int
) {
    suspend operator fun invoke(): Any? = plugin.decodeBitmap(url, imageWidth, imageHeight)
}
