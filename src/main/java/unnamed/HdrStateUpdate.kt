package unnamed

import dev.jdtech.mpv.MPVLib
import kotlin.math.roundToInt

/**
 * Runs on the player's main handler with the motion status mpv's HDR state reports: while motion
 * processing is active the display rate is the interpolation rate, otherwise there is none.
 */
class HdrStateUpdate(
    private val core: MpvPlayerCore,
    private val lib: MPVLib,
    private val motion: String?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        core.motionFps = if (motion == "ACTIVE") lib.getPropertyDouble("display-fps")?.roundToInt() else null
    }
}
