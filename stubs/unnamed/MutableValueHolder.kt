// Replaces Compose's ProduceStateScopeImpl (produceState's scope): a MutableState that is also the producer's CoroutineScope.
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class MutableValueHolder<T>(
    state: MutableState<T>,
    override val coroutineContext: CoroutineContext
) : MutableState<T> by state, CoroutineScope
