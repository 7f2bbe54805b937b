package unnamed

/** A request to open media that may be a disc image: its uri, type, start position and options. */
class DiscRequest(
    @JvmField val uri: String,
    @JvmField val mimeType: String?,
    @JvmField val positionMs: Long,
    @JvmField val playbackOptions: Map<String, Any?>?,
)
