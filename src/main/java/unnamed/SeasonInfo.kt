package unnamed

/** A season of the series on screen, known by its id. */
data class SeasonInfo(@JvmField val id: String)
