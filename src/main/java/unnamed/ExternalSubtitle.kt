package unnamed

// A subtitle file served beside the stream.
data class ExternalSubtitle(
    @JvmField val streamIndex: Int,
    @JvmField val url: String,
    @JvmField val codec: String?,
    @JvmField val language: String,
    @JvmField val title: String,
    @JvmField val isSelected: Boolean,
)
