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
    // The skip window the tracker follows: the intro's start and end.
    @JvmField val start: Long? = introStart
    @JvmField val end: Long? = introEnd

    // Where the credits start, when that lies within a video of the given duration (or the
    // duration is not known yet): a mark at or past the end is never reached.
    fun getEndFor(durationMs: Long): Long? = creditsStart?.takeIf { durationMs <= 0L || it < durationMs }

    // A null time is left out, so the reader sees a missing key.
    fun toBundle(): Bundle = Bundle().apply {
        introStart?.let { putLong("introStart", it) }
        introEnd?.let { putLong("introEnd", it) }
        creditsStart?.let { putLong("creditsStart", it) }
        creditsEnd?.let { putLong("creditsEnd", it) }
        putString("introSource", introSource)
        putString("creditsSource", creditsSource)
    }

    companion object {
        // A missing time key reads as null, the way toBundle leaves it out.
        @JvmStatic
        fun fromBundle(bundle: Bundle): SkipMarkers = SkipMarkers(
            if (bundle.containsKey("introStart")) bundle.getLong("introStart") else null,
            if (bundle.containsKey("introEnd")) bundle.getLong("introEnd") else null,
            if (bundle.containsKey("creditsStart")) bundle.getLong("creditsStart") else null,
            if (bundle.containsKey("creditsEnd")) bundle.getLong("creditsEnd") else null,
            bundle.getString("introSource"),
            bundle.getString("creditsSource"),
        )

        // The same keys from a channel map; anything but a map gives null.
        @JvmStatic
        fun fromValue(value: Any?): SkipMarkers? {
            val map = value as? Map<*, *> ?: return null
            return SkipMarkers(
                (map["introStart"] as? Number)?.toLong(),
                (map["introEnd"] as? Number)?.toLong(),
                (map["creditsStart"] as? Number)?.toLong(),
                (map["creditsEnd"] as? Number)?.toLong(),
                map["introSource"] as? String,
                map["creditsSource"] as? String,
            )
        }
    }
}
