/*
 * Describes one subtitle stream in a media file. It converts both ways: to an Android Bundle, and
 * from a loosely typed map.
 */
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
    /**
     * Uses the same five keys that fromValue reads. A null displayTitle, title or codec is stored
     * as a null entry, not left out.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("language", language)
        putString("displayTitle", displayTitle)
        putString("title", title)
        putString("codec", codec)
        putBoolean("isForced", isForced)
    }

    companion object {
        // Anything but a map gives null.
        @JvmStatic
        fun fromValue(value: Any?): EmbeddedSubtitleStream? {
            // A missing or non-String language becomes "". A missing or non-Boolean isForced
            // becomes false. The other three fields become null when absent or of another type.
            val map = value as? Map<*, *> ?: return null
            return EmbeddedSubtitleStream(
                map["language"] as? String ?: "",
                map["displayTitle"] as? String,
                map["title"] as? String,
                map["codec"] as? String,
                map["isForced"] as? Boolean ?: false,
            )
        }
    }
}
