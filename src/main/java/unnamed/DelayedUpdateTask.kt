package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Suspend blocks that wait, emit the captured progress and then store it on the scope. */
class DelayedUpdateTask(
    private val collector: ProgressCollector,
    private val progress: Progress,
    private val scope: MutableScope,
) {

    /**
     * The emit comes before the scope update. If the delay is cancelled, neither happens.
     */
    fun updatePrimary(): suspend CoroutineScope.() -> Unit = {
        delay(ProgressDefaults.UPDATE_DELAY)
        collector.emit(progress)
        scope.primaryProgress = progress
    }

    fun updateSecondary(): suspend CoroutineScope.() -> Unit = {
        delay(ProgressDefaults.UPDATE_DELAY)
        collector.emit(progress)
        scope.secondaryProgress = progress
    }
}
