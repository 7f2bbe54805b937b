/*
 * Computes a boolean once under a coroutine mutex, caches it for later calls, and copies the
 * latest answer into the volatile enabled field.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

object AvailabilityGate {

    val mutex = Mutex()
    @Volatile var enabled: Boolean = false
    var cachedEnabled: Boolean? = null

    suspend fun checkEnabled(context: Context): Boolean {
        enabled = resolveEnabled(context)
        return enabled
    }

    suspend fun resolveEnabled(context: Context): Boolean {
        // The lock is held across the IO switch, so callers arriving before the first result wait
        // for that one computation instead of each running their own.
        mutex.lock()
        return try {
            // Resolved once on the IO context, then served from the cache
            cachedEnabled ?: run {
                val result = withContext(CoroutineContextHolder.ioContext, TrackSelectorFactory(context, null))
                cachedEnabled = result
                result
            }
        } finally {
            mutex.unlock()
        }
    }
}
