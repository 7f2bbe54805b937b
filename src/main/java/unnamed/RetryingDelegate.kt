/*
 * Forwards each emit to upstream. runWithRetry gives runner a ContextCollector over upstream and
 * the caller's coroutine context, releases it in finally, then recurses when upstream is another
 * RetryingDelegate.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class RetryingDelegate(val upstream: FlowCollector<Any?>, val runner: CoroutineTask3) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(value)
    }

    suspend fun runWithRetry() {
        var safe: ContextCollector
        safe = ContextCollector(upstream, coroutineContext)
        try {
            runner.invoke(safe)
        } finally {
            safe.releaseIntercepted()
        }
        if (upstream is RetryingDelegate) {
            upstream.runWithRetry()
        }
    }
}
