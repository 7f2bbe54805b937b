package unnamed

import android.os.Bundle

// A subtitle stream inside the media file.
data class EmbeddedSubtitleStream(
    @JvmField val language: String,
    @JvmField val displayTitle: String?,
    @JvmField val title: String?,
    @JvmField val codec: String?,
    @JvmField val isForced: Boolean,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("language", language)
        putString("displayTitle", displayTitle)
        putString("title", title)
        putString("codec", codec)
        putBoolean("isForced", isForced)
    }
}
