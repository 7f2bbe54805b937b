package unnamed

// A downloaded file to play instead of a stream.
data class DownloadItem(
    @JvmField val positionMs: Long,
    @JvmField val downloadId: String,
    @JvmField val filePath: String,
    @JvmField val externalSubtitlePath: String?,
)
