// Stand-in for firebase-sessions' session publishing (Firebase does not run here): there is no subscriber to tell, so nothing is sent.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PublishSessionTask(
    private val publisher: SessionLifecycle.Publisher,
    private val details: SessionSnapshot.Details,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
