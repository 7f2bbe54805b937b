package unnamed

/** The ASS overlay was shown or hidden; generation counts the subtitle sessions it belongs to. */
class AssOverlayEvent(@JvmField val generation: Long, @JvmField val visible: Boolean) : PlayerEvent
