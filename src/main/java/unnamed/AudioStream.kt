package unnamed

import android.os.Bundle

// An audio stream of the media as the server lists it.
data class AudioStream(@JvmField val language: String?, @JvmField val label: String?, @JvmField val codec: String?) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("language", language)
        putString("label", label)
        putString("codec", codec)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioStream =
            AudioStream(bundle.getString("language"), bundle.getString("label"), bundle.getString("codec"))

        // Anything but a map gives null.
        @JvmStatic
        fun fromValue(value: Any?): AudioStream? {
            val map = value as? Map<*, *> ?: return null
            return AudioStream(map["language"] as? String, map["label"] as? String, map["codec"] as? String)
        }
    }
}
