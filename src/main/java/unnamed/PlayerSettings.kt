package unnamed

/** Player options as handed over from the Flutter side: numbers may arrive as any Number type. */
data class PlayerSettings(@JvmField val options: Map<String, Any?>) {
    fun getBoolean(key: String, default: Boolean): Boolean = options[key] as? Boolean ?: default

    fun getInt(key: String, default: Int): Int = (options[key] as? Number)?.toInt() ?: default

    fun getDouble(key: String, default: Double): Double = (options[key] as? Number)?.toDouble() ?: default

    fun getString(key: String, default: String?): String? = options[key] as? String ?: default
}
