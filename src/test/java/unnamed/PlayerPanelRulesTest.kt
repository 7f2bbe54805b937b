package unnamed

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The rules the skip-marker and media-info panels rest on: where the skip window starts and ends,
// and what the FPS overlay reads from the kernel each second.
@RunWith(RobolectricTestRunner::class)
class PlayerPanelRulesTest {
    private var position = 6_000L
    private var diagnostics = mapOf<String, String>()
    private val kernel = Proxy.newProxyInstance(PlaybackController::class.java.classLoader, arrayOf(PlaybackController::class.java)) { _, method, _ ->
        when (method.name) {
            "getDuration" -> 600_000L
            "getPosition" -> position
            "getBufferedPosition" -> 5_000L
            "getPlayerType" -> KernelType.EXO
            "diagnostics" -> diagnostics
            "getTrackInfo" -> TrackInfo(emptyList(), emptyList(), VideoTrackInfo("hevc", 1920, 1080, 23.976, 5_000_000, "", "", "", null))
            else -> null
        }
    } as PlaybackController

    @Test
    fun theSkipWindowStartsAtTheIntroAndEndsAtCreditsWithinTheVideo() {
        val tracker = SkipWindowTracker(kernel, SkipMarkers(30_000L, 90_000L, 560_000L, null, "user", "user"))
        tracker.onPositionChanged(10_000L)
        assertFalse(tracker.skipStarted)
        tracker.onPositionChanged(30_000L)
        assertTrue(tracker.skipStarted)
        tracker.onPositionChanged(559_000L)
        assertFalse(tracker.skipEnded)
        tracker.onPositionChanged(560_000L)
        assertTrue(tracker.skipEnded)

        // A start past the end counts from 0; credits marked past the video's end are never reached;
        // a zero position changes nothing.
        val reversed = SkipWindowTracker(kernel, SkipMarkers(120_000L, 90_000L, 700_000L, null, null, null))
        reversed.onPositionChanged(0L)
        assertFalse(reversed.skipStarted)
        reversed.onPositionChanged(1_000L)
        assertTrue(reversed.skipStarted)
        reversed.onPositionChanged(600_000L)
        assertFalse(reversed.skipEnded)
    }

    @Test
    fun theFpsOverlayShowsTheKernelsFiguresWithTheDisplayRateAndTheBufferLag() {
        val view = Robolectric.buildActivity(Activity::class.java).setup().get().window.decorView
        val overlay = mutableStateOf<Map<String, Any?>>(mapOf("stale" to 1))
        val tracks = mutableStateOf<TrackInfo?>(null)
        val buffered = mutableStateOf<Long?>(null)
        val lag = mutableStateOf<Long?>(null)
        diagnostics = mapOf("osdCodec" to "hevc")
        runBlocking { withTimeoutOrNull(200L) { FpsOverlayUpdater(true, kernel, view, overlay, tracks, buffered, lag).run() } }
        assertEquals("hevc", overlay.value["osdCodec"])
        assertTrue(overlay.value["osdDisplayFps"].toString(), (overlay.value["osdDisplayFps"] as String).endsWith(" Hz"))
        assertEquals(1080, tracks.value!!.video!!.height)
        assertEquals(listOf(5_000L, 1_000L), listOf(buffered.value, lag.value))

        // A kernel that reports its own display rate keeps it; a position behind the buffer gives no lag.
        position = 3_000L
        diagnostics = mapOf("osdDisplayFps" to "23.98 Hz")
        runBlocking { withTimeoutOrNull(200L) { FpsOverlayUpdater(true, kernel, view, overlay, tracks, buffered, lag).run() } }
        assertEquals(mapOf("osdDisplayFps" to "23.98 Hz"), overlay.value)
        assertEquals(0L, lag.value)
        // Off, the overlay is cleared and nothing polls.
        runBlocking { FpsOverlayUpdater(false, kernel, view, overlay, tracks, buffered, lag).run() }
        assertEquals(emptyMap<String, Any?>(), overlay.value)
    }
}
