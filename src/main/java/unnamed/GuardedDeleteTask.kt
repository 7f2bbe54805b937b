package unnamed

class GuardedDeleteTask(private val store: MpvPlayerCore, private val id: Long, private val key: PreparedEpisode) {
    suspend operator fun invoke() {
        store.prepare()
        val mutex = store.preloadMutex
        mutex.lock()
        try {
            // Re-check inside the lock: stop if the store was disposed or a newer
            // request superseded this one while we waited.
            if (store.disposed.get()) return
            if (id != store.requestCounter.get()) return
            // The current playback stops before the new media loads.
            store.stopIso()
            val hwdecModes = MpvPlayerCore.hwdecModes
            store.loadMedia(key, null, id)
        } finally {
            // Runs on the early returns and on failure too, so the lock is always released.
            mutex.unlock(null)
        }
    }
}
