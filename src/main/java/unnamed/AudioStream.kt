package unnamed

import android.os.Bundle

// An audio stream of the media as the server lists it.
data class AudioStream(@JvmField val language: String?, @JvmField val label: String?, @JvmField val codec: String?) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("language", language)
        putString("label", label)
        putString("codec", codec)
    }
}
