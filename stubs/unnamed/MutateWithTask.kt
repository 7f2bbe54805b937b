// Replaces Compose's MutatorMutex.mutateWith block, inlined under another name: runs the action in its scope while holding the lock; priorities are not weighed here.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutateWithTask(
    private val priority: MutationPriority,
    private val mutator: Any?,
    private val action: GestureAction,
    private val targetScope: Any?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (mutator as Mutex).withLock { action.invoke(targetScope) }
    }
}
