/*
 * Drives a real MpvActivity through the shared PlayerControlsTest helper. launch() fills in the
 * screen's session and player core by hand, then gives the launch map to the controls so overlay
 * buttons can be tapped by their descriptions. Time moves only when the main looper's shadow is
 * idled, so play() advances it by a set span and positions are compared within 300 ms. The local
 * HTTP server serves episode 2 once the Dart handler answers resolvePlayback with its URL. stop()
 * shuts the server, deletes the temp file and detaches the Dart handler after each test.
 */
package unnamed

import android.os.Looper
import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The mpv screen, its parts set as onCreate sets them behind the integrity check, plays a
// two-episode launch on libmpv's stand-in: episode 1 a WAV on disk, episode 2 one served from
// 127.0.0.1.
@RunWith(RobolectricTestRunner::class)
class MpvPlaybackTest {
    private val controls = PlayerControlsTest()
    private val main = shadowOf(Looper.getMainLooper())

    /** A silent 8 kHz mono WAV of [seconds]. */
    private fun wav(seconds: Int): ByteArray {
        // 8000 samples a second at 2 bytes per 16-bit mono sample is 16,000 bytes a second, so 20
        // s is 320,000 data bytes.
        val size = 16_000 * seconds
        // The header is 44 bytes, and the RIFF length is 36 plus the data size. The fields are
        // format 1, one channel, 8000 Hz, a byte rate of 16,000, a block align of 2 and 16 bits
        // per sample.
        return ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + size)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16_000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(size).array()
    }

    /**
     * The 20 s length is what the first test reads back as a duration of 20,000 ms.
     */
    private val episode1 = File.createTempFile("ep-1", ".wav").apply { writeBytes(wav(20)) }
    /**
     * Port 0 lets the system pick a free port, which is later read through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/ep-2.wav") { exchange ->
            val body = wav(30)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        episode1.delete()
        controls.detachDart()
    }

    private lateinit var screen: BasePlayerActivity
    /**
     * The getter reads screen.playerCore again on each use, so it follows whichever core the
     * screen holds after a tap.
     */
    private val core get() = screen.playerCore as MpvPlayerCore

    /** The screen launched at 5 s into episode 1 of two, once the file has loaded. */
    private fun launch() {
        // Only resolvePlayback gets a URL back; every other Dart call gets an empty map.
        controls.dart { call -> if (call.method == "resolvePlayback") mapOf("url" to "http://127.0.0.1:${server.address.port}/ep-2.wav") else emptyMap<String, Any>() }
        // get() creates the activity without driving its lifecycle, so the fields below are
        // assigned directly.
        screen = Robolectric.buildActivity(MpvActivity::class.java).get()
        screen.launchPayload = AppUtils.fromMap(mapOf("mediaItem" to "ep-1"))
        val session = SwitchTask2(screen, "The Show", StringResources.DEFAULT, 2).invoke() as NativePlaybackSession
        // The session's pending media-session job is cancelled so it does not run while the test
        // drives the looper.
        session.mediaSessionController.pendingJob.cancel(null)
        session.ownerToken = screen.sessionOwnerToken
        screen.sessionId = 41L
        screen.playbackSession = session
        screen.playerCore = session.listener
        val episodes = (1..2).map { mapOf("episodeId" to "ep-$it", "title" to "Episode $it", "seasonIndexNumber" to 1, "indexNumber" to it) }
        // startPositionMs 5000 sets the 5 s start, and skipForwardSeconds 10 makes Fast forward
        // land at 15 s.
        controls.screen(screen, mapOf("mediaItem" to "ep-1", "currentEpisodeId" to "ep-1", "episodeNumber" to 1, "episodeTitle" to "Episode 1", "episodes" to episodes,
            "playbackInfo" to mapOf("url" to episode1.path, "startPositionMs" to 5_000L), "playerSettings" to mapOf("skipForwardSeconds" to 10)))
        // Runs the queued main-looper work so the file has loaded before any test reads the core.
        main.idle()
    }

    private fun play(ms: Long) = main.idleFor(Duration.ofMillis(ms))

    private fun tap(description: String) {
        controls.control(description).performClick()
        main.idle()
    }

    @Test
    fun episodeOnePlaysFromTheStartPosition() {
        launch()
        assertTrue(core.isReady())
        assertEquals(20_000L, core.getDuration())
        assertEquals(episode1.path, core.mpv!!.getPropertyString("path"))
        assertEquals(5_000L, core.getPosition())
        play(2_000)
        // 5 s start plus 2 s played gives 7,000 ms.
        assertEquals(7_000.0, core.getPosition().toDouble(), 300.0)
    }

    @Test
    fun pauseHoldsThePositionAndPlayGoesOn() {
        launch()
        // The controls show once the overlay has polled the kernel.
        play(500)
        tap("Pause")
        val at = core.getPosition()
        assertFalse(core.isPlaying())
        play(2_000)
        // While paused, idling 2 s leaves the position exactly where it was.
        assertEquals(at, core.getPosition())
        tap("Play")
        assertTrue(core.isPlaying())
        play(1_000)
        assertEquals(at + 1_000.0, core.getPosition().toDouble(), 300.0)
    }

    @Test
    fun fastForwardSeeksMpv() {
        launch()
        tap("Fast forward")
        // 5 s start plus a 10 s skip gives a time-pos of 15 s.
        assertEquals(15.0, core.mpv!!.getPropertyDouble("time-pos")!!, 0.3)
        play(1_000)
        assertEquals(16_000.0, core.getPosition().toDouble(), 300.0)
    }

    @Test
    fun nextPlaysTheServedSecondEpisode() {
        launch()
        tap("Next")
        // Next asks Dart through resolvePlayback, so mpv's path becomes the served URL.
        assertEquals("http://127.0.0.1:${server.address.port}/ep-2.wav", core.mpv!!.getPropertyString("path"))
        assertEquals(30_000L, core.getDuration())
        play(1_000)
        assertEquals(1_000.0, core.getPosition().toDouble(), 300.0)
        // The failure message prints everything the overlay shows.
        assertTrue(PlayerControlsTest.shown(controls.overlay), PlayerControlsTest.shown(controls.overlay).contains("S1E2 · Episode 2"))
    }

    @Test
    fun backFinishesWithThePositionPlayed() {
        launch()
        play(3_000)
        screen.activityReady = true
        tap("Back")
        assertTrue(screen.isFinishing())
        val result = ExitResult.parsePlayerResult(shadowOf(screen).resultIntent).toChannelValue()
        // 5 s start plus 3 s played gives 8,000 ms.
        assertEquals(8_000.0, (result["positionMs"] as Long).toDouble(), 300.0)
        // The media id comes from the launch payload, and the duration comes from the 20 s file.
        assertEquals(listOf("ep-1", 20_000L), listOf(result["mediaId"], result["durationMs"]))
    }
}
