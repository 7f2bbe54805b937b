package unnamed

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArtworkRequestHelperTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val kernel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackController::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        if (method.returnType == java.lang.Boolean.TYPE) false else Unit
    } as PlaybackController

    // No launcher is attached, so the settings read fails and playback starts without settings.
    @Before
    fun detachLauncher() {
        NativePlayerLauncher.current = null
    }

    private fun payload(startFromBeginning: Boolean, startPositionMs: Long?, info: LaunchPlaybackInfo?, download: DownloadItem?, handoff: KernelHandoff?) =
        PlayerLaunchPayload("item-1", "season-1", "ep-1", startFromBeginning, startPositionMs, "source-1", null, null, 1, null,
            "Title", "Episode", 1, null, info, download, null, "series-1", "resource-1", "exo", handoff, null, null, null, null,
            null, emptyMap<Any, Any>(), null, 90_000L, null, null, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
            emptyList<Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), false)

    // The audio-only host starts playback of a download right away: its own position, then paused.
    @Test
    fun hostOpensDownloadAtItsPositionAndPauses() = runBlocking {
        val download = DownloadItem(5_000L, "d1", "/videos/d1.mp4", null)
        EventBuilder(this, kernel, PlayerDataBridge(), payload(false, null, null, download, null), true).loader.await()

        assertEquals(listOf("open", "pause"), calls.map { it.first })
        assertEquals(OpenRequest("/videos/d1.mp4", 5_000L, null), calls[0].second[0])
    }

    // A kernel switch resumes at the handoff's position with its languages, and keeps subtitles off.
    @Test
    fun handoffPositionLanguagesAndDisabledSubtitlesReachTheKernel() = runBlocking {
        val subtitle = ExternalSubtitle(3, "http://media.invalid/3.ass", "ass", "jpn", "JP", true)
        val info = LaunchPlaybackInfo("http://media.invalid/v.mkv", emptyMap<Any, Any>(), 7_000L, "source-1", listOf(subtitle), 3,
            emptyList<Any>(), null, null, "cache-1", "auto", emptyList<Any>())
        val handoff = KernelHandoff(42_000L, "jpn", "eng", true, setOf("exo"))
        val host = EventBuilder(this, kernel, PlayerDataBridge(), payload(false, 1_000L, info, null, handoff), false)
        host.loader.await()

        assertEquals(listOf("initialize", "setActiveSubtitleTracks"), calls.map { it.first })
        val episode = calls[0].second[0] as PreparedEpisode
        assertEquals(42_000L, episode.startPositionMs)
        assertEquals(90_000L, episode.durationMs)
        assertEquals("jpn", episode.audioLanguageHint)
        assertEquals("eng", episode.subtitleLanguageHint)
        assertEquals(listOf(subtitle.copy(isSelected = false)), episode.externalSubtitles)
        assertFalse(episode.keyframeStart)
        assertEquals(emptyList<Any>(), calls[1].second[0])
        // The title and cover wait for the screen's bootstrap to take them.
        assertEquals("Title", host.pendingCall?.first)
    }

    @Test
    fun startPositionPrecedence() {
        assertEquals(0L, ArtworkRequestHelper.resolveStartPositionMs(payload(true, 8_000L, null, null, null), 3_000L))
        assertEquals(8_000L, ArtworkRequestHelper.resolveStartPositionMs(payload(false, 8_000L, null, null, null), 3_000L))
        assertEquals(3_000L, ArtworkRequestHelper.resolveStartPositionMs(payload(false, null, null, null, null), 3_000L))
        assertEquals(0L, ArtworkRequestHelper.resolveStartPositionMs(payload(false, null, null, null, null), -1L))
        assertTrue(calls.isEmpty())
    }
}
