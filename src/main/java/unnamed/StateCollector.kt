/*
 * Reads owner's store data either once, returning its first value, or continuously, feeding each
 * emission into owner's cache.
 */
package unnamed

import kotlinx.coroutines.flow.first

class StateCollector(private val owner: CachedPreferences) {
    suspend fun collectOnce(): Any? = owner.store.data.first()

    suspend fun collectIntoCache() {
        owner.store.data.collect(ReferenceStoreCollector(1, owner.cache))
    }
}
