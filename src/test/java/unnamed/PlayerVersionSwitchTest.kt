/*
 * Drives PlayerEpisodeController and PlayerDataBridge against a fake Dart side. The fake messenger
 * decodes each outgoing method call, records it in asked, and replies with whatever the current
 * answer function returns for it. The kernel is a PlaybackController proxy that logs each method
 * name with its first argument in calls, so the tests can read what reached the player. Each test
 * sets answer before acting, waits while timeSource is switching, and then checks asked, calls and
 * the controller's current episode.
 */
package unnamed

import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The player's other server versions and online subtitles, asked through PlayerDataBridge with Dart
// answering on the native_player channel.
@RunWith(RobolectricTestRunner::class)
class PlayerVersionSwitchTest {
    /**
     * Kernel method name paired with its first argument, or null when the method takes none.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()
    /**
     * Methods with any return type other than primitive boolean get Unit back.
     */
    private val kernel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackController::class.java)) { _, method, args ->
        calls += method.name to args?.firstOrNull()
        // The kernel counts as prepared, so a failed switch leaves its retry.
        if (method.returnType == java.lang.Boolean.TYPE) true else Unit
    } as PlaybackController
    /**
     * Every request sent to Dart, in order, so asked[0] is the first request a test makes.
     */
    private val asked = mutableListOf<MethodCall>()
    /**
     * Read on each send, so replacing it partway through a test changes only later replies.
     */
    private var answer: (MethodCall) -> Any? = { null }
    /**
     * Episode ep-1 of series-1 on server-a is the one playing, and currentEpisodeId reports it
     * until a switch succeeds.
     */
    private val payload = PlayerLaunchPayload("item-1", "season-1", "ep-1", false, null, "source-1", null, null, null, null,
        "Title", "Episode 1", 1, 1, null, null, null, "series-1", "server-a", "exo", null, null, null, null, null,
        null, emptyMap<Any, Any>(), null, 90_000L, null, null, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
        emptyList<Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), true)

    @Before
    fun attachDart() {
        val dart = object : BinaryMessenger {
            // The reply is given before send returns, so each request is answered at once.
            override fun send(channel: String, message: ByteBuffer, callback: ByteReplyHandler) {
                val call = StructuredCodec.INSTANCE.decodeEnvelope(message)
                asked += call
                callback.reply(StructuredCodec.INSTANCE.encodeSuccess(answer(call)))
            }

            // No handler is kept, so nothing in these tests arrives from Dart.
            override fun setMessageHandler(channel: String, handler: MessageHandler?) {}
        }
        // A new launcher over the fake messenger is made current before each test, on the channel
        // name Dart answers on.
        NativePlayerLauncher.current = NativePlayerLauncher(PlayerFragment()).apply { channel = BridgeChannel(dart, "com.example.capyplayer/native_player") }
    }

    /**
     * A resolvePlayback reply: runtimeMs 1_500_000 becomes durationMs 1_500_000L, and there is one
     * external subtitle with streamIndex 2. A null url stands for a stream Dart could not resolve.
     */
    private fun stream(url: String?) = mapOf("url" to url, "runtimeMs" to 1_500_000, "playSessionId" to "session-b",
        "externalSubtitles" to listOf(mapOf("streamIndex" to 2, "url" to "http://b.lan/2.srt", "language" to "eng")))

    // The cross-server button lists the item's versions; a choice plays it at the current position,
    // and the episode list then loads that server's series.
    @Test
    fun aChosenVersionPlaysAtTheCurrentPositionAndListsItsSeries() = runBlocking {
        // The second version has no id and is dropped, leaving item-a2 and item-b. Any other
        // method, here the episode list request, gets two episodes.
        answer = { call ->
            when (call.method) {
                "getCrossServerVersions" -> listOf(
                    mapOf("id" to "item-a2", "serverName" to "server-a", "mediaId" to "source-a2", "title" to "Episode 1 (4K)"),
                    mapOf("serverName" to "server-c"),
                    mapOf("id" to "item-b", "serverName" to "server-b", "mediaId" to "source-b", "versionKey" to "1080p", "seasonId" to "season-b1",
                        "seriesId" to "series-b", "title" to "Episode 1", "index" to 1, "episodeNumber" to 1),
                )
                "resolvePlayback" -> stream("http://b.lan/item-b.mkv")
                else -> listOf(mapOf("episodeId" to "item-b", "title" to "Episode 1"), mapOf("episodeId" to "item-b2", "title" to "Episode 2"))
            }
        }
        val bridge = PlayerDataBridge()
        val controller = PlayerEpisodeController(this, kernel, bridge, payload, EpisodeRequest2("series-1", "season-1", "server-a"))
        // snapshot() turns a request built with false into one sent with snapshot true, as
        // asked[0] shows.
        val versions = bridge.getCrossServerVersions(ServerVersionRequest.snapshot(ServerVersionRequest("item-1", "server-a", false)))
        assertEquals(listOf("item-a2", "item-b"), versions.map { it.id })
        assertEquals(mapOf("mediaItemId" to "item-1", "resourceId" to "server-a", "snapshot" to true), asked[0].args)

        val loaded = mutableListOf<Any?>()
        // versions[1] is item-b. The switch keeps 42_000 ms as the start position, and the
        // callback receives the resolved playback.
        controller.scheduleSeriesLoad(versions[1], 42_000L, LoadCallback { loaded.add(it) })
        // The controller runs its switch in this runBlocking scope, so yielding is what lets it
        // proceed.
        controller.timeSource.let { while (it.isSwitching()) kotlinx.coroutines.yield() }

        // asked[1] is resolvePlayback: mediaId goes out as mediaSourceId and versionKey as
        // qualityId.
        val resolve = asked[1].args as Map<*, *>
        assertEquals(listOf("item-b", "server-b", "source-b", "1080p"), listOf(resolve["mediaItemId"], resolve["resourceId"], resolve["mediaSourceId"], resolve["qualityId"]))
        // A successful switch makes exactly one initialize call, carrying the resolved URL, the
        // kept position and the runtime.
        val episode = calls.single { it.first == "initialize" }.second as PreparedEpisode
        assertEquals("http://b.lan/item-b.mkv", episode.url)
        assertEquals(42_000L, episode.startPositionMs)
        assertEquals(1_500_000L, episode.durationMs)
        assertEquals(listOf(2), episode.externalSubtitles.map { (it as ExternalSubtitle).streamIndex })
        assertEquals("item-b", controller.currentEpisodeId)
        assertEquals("session-b", (loaded.single() as ResolvedPlayback).playSessionId)

        // The list request now uses the switched version's seriesId, its seasonId, and its
        // serverName as sourceId.
        controller.fetchEpisodeList(false)
        assertEquals(mapOf("seriesId" to "series-b", "seasonId" to "season-b1", "sourceId" to "server-b", "currentEpisodeId" to "item-b"), asked[2].args)
        assertEquals("item-b2", controller.getNextEpisode()?.id)
    }

    // A version whose stream Dart can't resolve plays nothing and leaves its retry, which plays it
    // once Dart answers.
    @Test
    fun anUnresolvedVersionLeavesARetry() = runBlocking {
        // Every request is answered with a stream without a URL.
        answer = { stream(null) }
        val controller = PlayerEpisodeController(this, kernel, PlayerDataBridge(), payload, EpisodeRequest2("series-1", "season-1", "server-a"))
        val version = EpisodeRequest("item-b", "server-b", "source-b", null, null, "series-b", null, null, null)
        controller.scheduleSeriesLoad(version, 42_000L, LoadCallback { })
        controller.timeSource.let { while (it.isSwitching()) kotlinx.coroutines.yield() }
        // With no URL the kernel is never initialized, and the episode stays ep-1.
        assertFalse(calls.any { it.first == "initialize" })
        assertEquals("ep-1", controller.currentEpisodeId)

        answer = { stream("http://b.lan/item-b.mkv") }
        // The retry left behind is timeSource's callback. Invoking it resolves again and plays at
        // the same 42_000 ms.
        val retry = controller.timeSource.callback as BackgroundTask2
        retry.invoke()
        controller.timeSource.let { while (it.isSwitching()) kotlinx.coroutines.yield() }
        assertEquals(42_000L, (calls.single { it.first == "initialize" }.second as PreparedEpisode).startPositionMs)
        assertEquals("item-b", controller.currentEpisodeId)
    }

    // The episode's online subtitles become the kernel's external subtitles; an empty search leaves
    // them as they are.
    @Test
    fun onlineSubtitlesFoundForTheEpisodeReachTheKernel() = runBlocking {
        // Result 901 has no url and is dropped. Result 902 has no format and reaches the kernel
        // with a null format.
        answer = {
            listOf(mapOf("id" to 900, "name" to "English", "url" to "http://subs.lan/900.srt", "format" to "srt", "language" to "eng"),
                mapOf("id" to 901, "name" to "no url"),
                mapOf("id" to 902, "name" to "Japanese", "url" to "http://subs.lan/902.ass", "language" to "jpn"))
        }
        val controller = PlayerEpisodeController(this, kernel, PlayerDataBridge(), payload, EpisodeRequest2("series-1", "season-1", "server-a"))
        // The search sends the payload's season and episode numbers, both 1, with the episode and
        // source ids.
        SubtitleSearchTask(true, controller, payload, "ep-1", kernel, PlayerDataBridge(), EpisodeRequest2("series-1", "season-1", "server-a")).run()
        assertEquals(mapOf("episodeId" to "ep-1", "sourceId" to "server-a", "seriesId" to "series-1", "seasonNumber" to 1, "episodeNumber" to 1), asked.single().args)
        // The kernel gets exactly one call, whose argument is the list of the two usable
        // subtitles.
        assertEquals(arrayListOf(ExternalSubtitle(900, "http://subs.lan/900.srt", "srt", "eng", "English", false),
            ExternalSubtitle(902, "http://subs.lan/902.ass", null, "jpn", "Japanese", false)), calls.single().second)

        // An empty result still costs a request (asked grows to 2) but adds no kernel call.
        answer = { emptyList<Any>() }
        SubtitleSearchTask(true, controller, payload, "ep-1", kernel, PlayerDataBridge(), EpisodeRequest2("series-1", "season-1", "server-a")).run()
        assertEquals(2, asked.size)
        assertTrue(calls.size == 1)
    }
}
