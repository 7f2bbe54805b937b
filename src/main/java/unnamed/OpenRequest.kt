/*
 * What PlaybackController.open takes: url, start position in milliseconds, optional settings.
 */
package unnamed

data class OpenRequest(
    @JvmField val url: String,
    @JvmField val startPositionMs: Long,
    @JvmField val settings: PlayerSettings?
)
