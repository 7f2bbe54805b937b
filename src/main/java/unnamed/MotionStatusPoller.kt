/*
 * Once a second, reads the player core's diagnostics and publishes its motion status and display
 * rate into Compose state. The loop only ends when its coroutine is cancelled during the delay.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class MotionStatusPoller(
    private val enabled: Boolean,
    private val showOverlay: Boolean,
    private val core: PlaybackController?,
    private val stateTracker: ReadyTracker,
    private val readyState: Boolean,
    private val fpsState: MutableState<Double?>,
    private val motionStatusState: MutableState<String?>
) {
    suspend operator fun invoke() {
        // Any failed condition clears both states before returning, so a stale overlay is not left
        // showing.
        if (!enabled || !showOverlay || core !is MpvPlayerCore) {
            fpsState.value = null
            motionStatusState.value = null
            return
        }
        // If neither flag is set, it returns and leaves both states as they were.
        if (!stateTracker.value && !readyState) return

        while (true) {
            val meta = core.diagnostics()
            // Text such as "59.94 Hz" becomes 59.94, and text that does not parse gives null.
            val fpsText = meta["osdDisplayFps"] as String?
            val fpsFloat = fpsText?.let { it.removeSuffix(" Hz").toDoubleOrNull() }
            val motion = meta["motionStatus"] as String?

            motionStatusState.value = motion
            // The display rate is only shown while motion processing is active.
            fpsState.value = if (motionStatusState.value == "ACTIVE") fpsFloat else null
            // Stopping or cancelling the coroutine ends polling here.
            delay(1000L)
        }
    }
}
