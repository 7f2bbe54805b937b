package unnamed

/** A seek the mpv kernel asked for: the load request and position generation it belongs to, its target and its own number. */
class PositionSnapshot(
    @JvmField val requestId: Long,
    @JvmField val generation: Long,
    @JvmField val positionMs: Long,
    @JvmField val position: Long,
)
