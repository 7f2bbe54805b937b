/*
 * Runs the collector once, handing it a holder that wraps the state and the caller's coroutine
 * context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateCollector2(
    private val collector: suspend (MutableValueHolder<Any?>) -> Unit,
    private val state: MutableState<Any?>
) {
    suspend fun run(scope: CoroutineScope) {
        collector.invoke(MutableValueHolder<Any?>(state, scope.coroutineContext))
    }
}
