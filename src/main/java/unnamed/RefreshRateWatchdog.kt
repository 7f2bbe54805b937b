/*
 * When enabled, waits the given number of seconds and then sets activeFlow to false; otherwise it
 * does nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class RefreshRateWatchdog(
    private val seconds: Int,
    private val enabledFlow: MutableState<Boolean>,
    private val activeFlow: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (enabledFlow.value) {
            if (seconds > 0) {
                val timeout = if (seconds <= 0) 5 else seconds
                // A value of 3 seconds gives a 3000 ms delay.
                delay(timeout * 1000L)
                activeFlow.value = false
            }
        }
    }
}
