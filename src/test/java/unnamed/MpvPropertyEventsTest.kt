package unnamed

import android.os.Looper
import dev.jdtech.mpv.MPVLib
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The mpv kernel's observed properties, reported as libmpv reports them on its own thread.
@RunWith(RobolectricTestRunner::class)
class MpvPropertyEventsTest {
    private val core = MpvPlayerCore(RuntimeEnvironment.getApplication())
    private val events = CopyOnWriteArrayList<PlayerEvent>()

    /** mpv is up and a file of [seconds] has loaded (FILE_LOADED reads its duration). */
    private fun loaded(seconds: Double) {
        val lib = MPVLib.Companion.create(RuntimeEnvironment.getApplication())
        lib.init()
        lib.setPropertyDouble("duration", seconds)
        core.mpv = lib
        core.event(8)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun report(property: String, value: Any) {
        core.eventProperty(property, value)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> collecting(block: () -> T): T = runBlocking {
        val collector = launch(Dispatchers.Unconfined) { core.eventFlow.collect { events += it } }
        try {
            block()
        } finally {
            collector.cancel()
        }
    }

    @Test
    fun anEndOfFileBeforeNinetyFivePercentIsAStreamFailureAndAfterItTheEnd() = collecting {
        loaded(100.0)
        report("pause", false)
        assertTrue(core.isPlaying())

        report("time-pos", 50.0)
        report("eof-reached", true)
        val error = events.filterIsInstance<PlaybackError>().single()
        assertEquals(ErrorKind.NETWORK, error.kind)
        assertEquals("Playback stopped before the end of the media", core.getErrorMessage())
        assertFalse(core.isPlaying())
        assertFalse(core.isEnded())

        report("time-pos", 96.0)
        report("eof-reached", true)
        assertTrue(core.isEnded())
        // A second report at the end completes nothing more; playback going on clears the end.
        report("eof-reached", true)
        report("eof-reached", false)
        assertFalse(core.isEnded())
        assertEquals(1, events.count { it === PlaybackCompleted })
    }

    @Test
    fun aCacheStallAndALongSeekShowAsBufferingAndStallsAreTimed() = collecting {
        loaded(100.0)
        report("paused-for-cache", true)
        assertTrue(core.isBuffering())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        report("paused-for-cache", false)
        assertFalse(core.isBuffering())
        assertEquals(1, core.pendingFrameCount)
        assertEquals(2500L, core.lastPreloadTime)

        // A seek that ends within 800 ms never shows; a longer one does until it ends.
        report("seeking", true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        report("seeking", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(listOf(true, false), events.filterIsInstance<BufferingChanged>().map { it.isBuffering })
        report("seeking", true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertTrue(core.isBuffering())
        report("seeking", false)
        assertFalse(core.isBuffering())
    }

    // Duration comes in seconds and is kept in milliseconds, never negative, and announced;
    // container-fps times speed is the source rate the screen matches; nothing changes once released.
    @Test
    fun durationAndSourceRateFollowNumericReportsUntilReleased() = collecting {
        report("duration", 83.25)
        report("container-fps", 23.976)
        report("speed", 2.0)
        assertEquals(83_250L, core.getDuration())
        assertEquals(47.952, core.cachedScale!!, 1e-9)
        report("duration", -1.0)

        core.released.set(true)
        report("speed", 1.0)
        report("duration", 10.0)
        assertEquals(47.952, core.cachedScale!!, 1e-9)
        assertEquals(listOf(83_250L, 0L), events.filterIsInstance<DurationChanged>().map { it.durationMs })
    }

    // The super resolution type a loaded file reads from the settings is no volume.
    @Test
    fun aLoadedFileKeepsTheVolume() {
        val lib = MPVLib.Companion.create(RuntimeEnvironment.getApplication())
        lib.init()
        lib.setPropertyInt("volume", 100)
        core.mpv = lib
        core.event(8)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(100, lib.getPropertyInt("volume"))
    }

    @Test
    fun aRotatedVideoKeepsTheChosenAspect() {
        loaded(100.0)
        core.setAspectMode(AspectMode.FILL)
        core.mpv!!.setPropertyDouble("panscan", 0.0)
        report("video-params/rotate", 90L)
        assertEquals(1.0, core.mpv!!.getPropertyDouble("panscan")!!, 0.0)
    }
}
