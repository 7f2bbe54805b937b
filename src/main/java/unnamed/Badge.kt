package unnamed

// One badge of a playback source: the keys and values of its JSON object, in their order.
data class Badge(@JvmField val value: Map<String, Any?>)
