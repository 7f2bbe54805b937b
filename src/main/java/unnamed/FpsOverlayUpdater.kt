/*
 * Polls a playback controller once a second and publishes its track info, diagnostics map,
 * buffered position and buffer lag into Compose states. When once is false, run only clears the
 * overlay and returns. Otherwise it loops until the coroutine is cancelled. For the EXO kernel it
 * adds the screen refresh rate under "osdDisplayFps" when the diagnostics lack that key.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import kotlin.math.abs
import kotlinx.coroutines.delay

class FpsOverlayUpdater(
    private val once: Boolean,
    private val playback: PlaybackController,
    private val view: View,
    private val overlayState: MutableState<Map<String, Any?>>,
    private val trackInfoState: MutableState<TrackInfo?>,
    private val bufferedState: MutableState<Long?>,
    private val bufferLagState: MutableState<Long?>
) {
    suspend fun run() {
        // The overlay is emptied before any poll, so nothing from earlier is shown until the first
        // diagnostics arrive.
        overlayState.value = emptyMap()
        if (once) {
            while (true) {
                val display = playback.getTrackInfo().also { value ->
                    trackInfoState.value = value
                }
                val output = playback.diagnostics()
                var overlayData = output
                val exoPlayer = playback.playerType
                val isExo = exoPlayer == KernelType.EXO
                // The rate is added only for EXO and only when diagnostics left the key null, so a
                // value they report is never overwritten.
                val matchesPredicate = isExo && overlayData["osdDisplayFps"] == null
                // Only a finite, positive refresh rate is shown.
                val displayFps: Float? = if (matchesPredicate) {
                    val currentDisplay = view.display
                    if (currentDisplay != null) {
                        val metadataFps = currentDisplay.refreshRate
                        // NaN fails both comparisons and infinity fails the first, so 60.0 passes
                        // while 0.0, NaN or infinity give null.
                        if (abs(metadataFps) <= Float.MAX_VALUE && metadataFps > 0.0f) metadataFps else null
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (displayFps != null) {
                    // Uses the default locale, so 59.94 becomes "59.94 Hz" or may use a comma as
                    // the decimal separator.
                    val formattedFps = "%.2f Hz".format(displayFps)
                    val fpsValue = formattedFps
                    overlayData = if (overlayData.isEmpty()) {
                        mapOf("osdDisplayFps" to fpsValue)
                    } else {
                        // The key is set on a copy, so the map returned by diagnostics is not
                        // modified, and entry order is kept.
                        LinkedHashMap(overlayData).also { overlayValue ->
                            overlayValue["osdDisplayFps"] = fpsValue
                        }
                    }
                }
                overlayState.value = overlayData
                val bufferedPosition = playback.getBufferedPosition()
                bufferedState.value = bufferedPosition
                val displayLogicType = playback.getPosition()
                val playerSession = bufferedState.value as Number
                // Lag is the play position minus the buffered position just stored.
                val displayMode = displayLogicType - playerSession.toLong()
                // Clamped at zero: position 5000 and buffered 8000 give -3000, which is stored as
                // 0.
                val displayState = if (displayMode < 0L) 0L else displayMode
                bufferLagState.value = displayState
                // This suspension is where cancellation stops the loop.
                delay(1000L)
            }
        }
    }
}
