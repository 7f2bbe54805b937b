package unnamed

class StateCollector(private val owner: CachedPreferences) {
    suspend fun collectOnce(): Any? = FlowAwait.awaitData(owner.store.data)

    suspend fun collectIntoCache() {
        // Suspends while the store's data is collected into the owner's cache.
        owner.store.data.collectInto(ReferenceStoreCollector(1, owner.cache))
    }
}
