package unnamed

/** An external subtitle file offered to a kernel. */
data class ProviderConfig(
    @JvmField val id: Int,
    @JvmField val url: String,
    @JvmField val title: String,
    @JvmField val name: String,
    @JvmField val language: String?
)
