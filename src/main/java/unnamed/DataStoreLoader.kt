/*
 * Four suspend extensions on ContextHolder2 each read one entry from the context's data store.
 * Each wraps the key in a PreferenceKey, takes the store's data stream and wraps that in its own
 * mapper object. It then suspends in FlowAwait.awaitValue until the mapper yields a result.
 */
package unnamed

suspend fun ContextHolder2.loadStringFlow(key: String): Any? {
    val preferenceKey = PreferenceKey(key)
    val data: ValueStream = ContextStoreFactory.dataStore(this.context).data
    return FlowAwait.awaitValue(ResultCallbackHolder(data, preferenceKey, 4))
}

suspend fun ContextHolder2.loadDoubleFlow(
    key: String
): Any? {
    val preferenceKey = PreferenceKey(key)
    val data: ValueStream = ContextStoreFactory.dataStore(this.context).data
    // Only this mapper also receives the receiver itself along with the stream and key.
    return FlowAwait.awaitValue(ScopedPreferenceMapper(data, preferenceKey, this, 5))
}

suspend fun ContextHolder2.loadBooleanFlow(key: String): Any? {
    val preferenceKey = PreferenceKey(key)
    val data: ValueStream = ContextStoreFactory.dataStore(this.context).data
    val wrapped = MultiRoleWrapper(data, preferenceKey, 5)
    return FlowAwait.awaitValue(wrapped)
}

suspend fun ContextHolder2.loadPreferenceFlow(key: String): Any? {
    val preferenceKey = PreferenceKey(key)
    val data: ValueStream = ContextStoreFactory.dataStore(this.context).data
    return FlowAwait.awaitValue(PreferenceValueMapper(data, preferenceKey, 7))
}
