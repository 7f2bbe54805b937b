package unnamed

// A subtitle file served beside the stream.
data class ExternalSubtitle(
    @JvmField val streamIndex: Int,
    @JvmField val url: String,
    @JvmField val codec: String?,
    @JvmField val language: String,
    @JvmField val title: String,
    @JvmField val isSelected: Boolean,
) {
    companion object {
        // Like the bundle reader: a missing or empty url drops the subtitle, a missing streamIndex is -1.
        @JvmStatic
        fun fromValue(value: Any?): ExternalSubtitle? {
            val map = value as? Map<*, *> ?: return null
            val url = (map["url"] as? String)?.takeIf { it.isNotEmpty() } ?: return null
            return ExternalSubtitle(
                (map["streamIndex"] as? Number)?.toInt() ?: -1,
                url,
                map["codec"] as? String,
                map["language"] as? String ?: "",
                map["title"] as? String ?: "",
                false,
            )
        }
    }
}
