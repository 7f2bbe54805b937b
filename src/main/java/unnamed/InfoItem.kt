package unnamed

// One row of the media info panel: what it is and its value.
data class InfoItem(@JvmField val label: String, @JvmField val value: String)
