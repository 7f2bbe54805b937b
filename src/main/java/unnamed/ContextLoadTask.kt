package unnamed

import kotlinx.coroutines.CoroutineScope

/** Suspend blocks that load the captured items through the [ContextHolder]. */
class ContextLoadTask(
    private val contextHolder: ContextHolder,
    private val items: List<Item>,
) {

    /**
     * A new store is created every time the block runs.
     */
    fun load(): suspend CoroutineScope.() -> Any? = {
        // The holder's context is a lateinit property; reading it early throws.
        val store = Store.create(contextHolder.context)
        di7.x(store) {
            items
        }
    }

    /**
     * Returns the full loaded result, while loadKeys passes on only its keys.
     */
    fun loadList(): suspend CoroutineScope.() -> Any? = {
        contextHolder.loadItems(items)
    }

    // Only the keys of the loaded map are returned.
    fun loadKeys(): suspend CoroutineScope.() -> Any? = {
        cl0.b1(contextHolder.loadItems(items).keys)
    }
}
