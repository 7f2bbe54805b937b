package unnamed

/** One version of the playing resource that the player offers to switch to, known by its id. */
data class ResourceVersionCard(@JvmField val id: String)
