package unnamed

import android.os.Bundle

// A chapter or marker of the media; kind is the marker type, null for a plain chapter.
data class Chapter(
    @JvmField val startTime: Long,
    @JvmField val title: String,
    @JvmField val imageTag: String?,
    @JvmField val kind: String?,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("startMs", startTime)
        putString("name", title)
        putString("imageTag", imageTag)
        putString("markerType", kind)
    }

    companion object {
        // Like the bundle reader: only a missing name drops the chapter.
        @JvmStatic
        fun fromValue(value: Any?): Chapter? {
            val map = value as? Map<*, *> ?: return null
            val name = map["name"] as? String ?: return null
            return Chapter((map["startMs"] as? Number)?.toLong() ?: 0L, name, map["imageTag"] as? String, map["markerType"] as? String)
        }
    }
}
