/*
 * Builds a MergeResult from a fresh flags snapshot. Its payload goes into a holder that is shared
 * with the lock and flag through a session given to each pending callback. The flag is then set
 * under the lock, and the result reports the holder's final payload and hash.
 */
package unnamed

class SegmentMerger(
    private val flags: FlagRepository,
    private val executor: ExecutorSource
) : suspend () -> MergeResult {

    override suspend fun invoke(): MergeResult {
        val lock = SegmentLock()
        val flag = booleanValue()
        val holder = ImageHolder()
        val snapshot = flags.fetchSnapshot(true)
        holder.value = snapshot.payload

        val session = SegmentSession(lock, flag, holder, flags)
        executor.callbacks?.forEach { callback -> callback(session) }
        // Cleared after running, so these callbacks are not run again.
        executor.callbacks = null
        lock.acquire()
        try {
            flag.value = true
        } finally {
            lock.release(null)
        }
        val payload = holder.value
        // A null payload gives hash 0.
        val hash = payload?.hashCode() ?: 0
        val total = flags.totalCount().get()
        return MergeResult(hash, total, payload)
    }

}
