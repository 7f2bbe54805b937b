package unnamed

// A span of media time in ms, such as a cached or buffered range of the player's timeline.
data class Timestamped(@JvmField val start: Long, @JvmField val end: Long)
