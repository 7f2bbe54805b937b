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

    // Without playback info the screen asks Dart to resolve the stream: the server's subtitle choice
    // holds only for a track it returned, the launch's audio track wins, and a zero server runtime
    // leaves the launch's.
    @Test
    fun streamResolvedByDartStartsWithTheChoicesThatStillHold() = runBlocking {
        val asked = mutableListOf<MethodCall>()
        val dart = object : BinaryMessenger {
            override fun send(channel: String, message: java.nio.ByteBuffer, callback: ByteReplyHandler) {
                val call = StructuredCodec.INSTANCE.decodeEnvelope(message)
                asked += call
                val subtitle = mapOf("streamIndex" to 4, "url" to "http://media.lan/4.srt", "language" to "eng")
                callback.reply(StructuredCodec.INSTANCE.encodeSuccess(if (call.method == "readPlayerSettings") emptyMap<String, Any>() else mapOf(
                    "url" to "http://media.lan/v.mkv", "startPositionMs" to 12_000, "runtimeMs" to 0, "externalSubtitles" to listOf(subtitle),
                    "selectedExternalSubtitleStreamIndex" to 9, "selectedEmbeddedAudioOrdinal" to 0, "selectedEmbeddedSubtitleOrdinal" to 2)))
            }

            override fun setMessageHandler(channel: String, handler: MessageHandler?) {}
        }
        NativePlayerLauncher.current = NativePlayerLauncher(PlayerFragment()).apply { channel = BridgeChannel(dart, "com.example.capyplayer/native_player") }
        EventBuilder(this, kernel, PlayerDataBridge(), payload(false, null, null, null, null), false).loader.await()

        assertEquals(listOf("readPlayerSettings", "resolvePlayback"), asked.map { it.method })
        assertEquals("source-1", (asked[1].args as Map<*, *>)["mediaSourceId"])
        assertEquals(listOf("initialize", "applySubtitleSettings"), calls.map { it.first })
        val episode = calls[0].second[0] as PreparedEpisode
        assertEquals("http://media.lan/v.mkv", episode.url)
        assertEquals(12_000L, episode.startPositionMs)
        assertEquals(90_000L, episode.durationMs)
        assertEquals(null, episode.selectedExternalSubtitleStreamIndex)
        assertEquals(1, episode.selectedEmbeddedAudioOrdinal)
        assertEquals(2, episode.selectedEmbeddedSubtitleOrdinal)
    }
}
