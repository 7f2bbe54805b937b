package unnamed

import kotlin.coroutines.coroutineContext

class RetryingDelegate(val upstream: FlowCollector2, val runner: CoroutineTask3) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        upstream.emit(value)
    }

    suspend fun runWithRetry() {
        var safe: ContextCollector
        safe = ContextCollector(upstream, coroutineContext)
        try {
            runner.invoke(safe)
        } finally {
            // Release runs even when runner throws.
            safe.releaseIntercepted()
        }
        // Chained delegates run in turn, only after this runner returns normally.
        if (upstream is RetryingDelegate) {
            upstream.runWithRetry()
        }
    }
}
