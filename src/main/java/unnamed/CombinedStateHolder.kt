/*
 * Holds a state value that load fills from the first source resolving to non-null. That result is
 * merged using the settings' mapper and start and end values. However load exits, it then clears
 * isLoading and passes the current value and the coroutine's active status to onResult.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class CombinedStateHolder(
    private val sources: List<ItemSource>,
    initialValue: Any?,
    private val settings: SourceHolder,
    config: FlutterLoaderConfig,
    private val onResult: (CollectResult) -> Unit,
    owner: ContextHolder
) : StateSource {

    private val state = Colors.createState(initialValue)

    override fun getValue(): Any? = state.getValue()

    var isLoading: Boolean = true

    suspend fun load() {
        try {
            // Try each source in turn until one produces a value
            for (index in 0 until sources.size) {
                val source = sources[index]
                val result = source.resolve()
                if (result != null) {
                    state.setValue(StateMerger.merge(settings.mapper, result, source, settings.startValue, settings.endValue))
                    return
                }
                // Runs only after a source returned null, between attempts on successive sources.
                CoroutineHelpers.yieldOnce()
            }
        } finally {
            val active = ErrorClassifier.isActive(coroutineContext)
            isLoading = false
            // If no source resolved, the reported value is still the initial value.
            onResult(CollectResult(state.getValue(), active))
        }
    }
}
