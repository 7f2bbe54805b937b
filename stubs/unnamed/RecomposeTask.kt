// Replaces Compose's recompose loop (runRecomposeAndApplyChanges), inlined under another name: no composition runs here, so it waits until it is cancelled.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

class RecomposeTask(private val kind: Int, continuation: Continuation<*>?, private val arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitCancellation()
    }
}
