package unnamed

import android.os.Bundle

// Intro and credits windows of an episode, in ms, with where each came from.
data class SkipMarkers(
    @JvmField val introStart: Long?,
    @JvmField val introEnd: Long?,
    @JvmField val creditsStart: Long?,
    @JvmField val creditsEnd: Long?,
    @JvmField val introSource: String?,
    @JvmField val creditsSource: String?,
) {
    // A null time is left out, so the reader sees a missing key.
    fun toBundle(): Bundle = Bundle().apply {
        introStart?.let { putLong("introStart", it) }
        introEnd?.let { putLong("introEnd", it) }
        creditsStart?.let { putLong("creditsStart", it) }
        creditsEnd?.let { putLong("creditsEnd", it) }
        putString("introSource", introSource)
        putString("creditsSource", creditsSource)
    }
}
