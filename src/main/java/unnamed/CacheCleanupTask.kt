/*
 * Stores forceRefresh under a CacheKey built from cacheKey in the host context's store, returning
 * StoreEditor.update's result.
 */
package unnamed

class CacheCleanupTask(private val cacheKey: String, private val cacheHost: CacheHost, private val forceRefresh: Boolean) {

    suspend fun run(): Any? {
        val key = CacheKey(cacheKey)
        val flow = CacheProvider.flowFor(cacheHost.context)
        return StoreEditor.update(flow) { cache ->
            cache.put(key, forceRefresh)
        }
    }
}
