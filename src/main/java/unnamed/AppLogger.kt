package unnamed

/** The playback log (PlaybackLogStore) under the name some files call it by. */
object AppLogger {
    @JvmStatic
    fun log(level: String, tag: String, message: String, error: Throwable?) {
        PlaybackLogStore.INSTANCE.append(level, tag, message, error)
    }
}
