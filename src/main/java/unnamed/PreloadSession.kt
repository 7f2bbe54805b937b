package unnamed

/** One capy-preload run of the mpv kernel: its id, the url and settings it was asked with, and how far it got. */
class PreloadSession(@JvmField val id: String, @JvmField val url: String, @JvmField val settings: PlayerSettings?) {
    @Volatile @JvmField var proxy: String? = null
    @Volatile @JvmField var started = false
    @Volatile @JvmField var cancelled = false
}
