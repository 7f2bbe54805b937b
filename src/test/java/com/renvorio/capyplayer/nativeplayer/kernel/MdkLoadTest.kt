package com.renvorio.capyplayer.nativeplayer.kernel

import com.renvorio.capyplayer.nativeplayer.activity.MdkActivity
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import unnamed.ExternalSubtitle
import unnamed.PlaybackCompleted
import unnamed.PlaybackLogStore
import unnamed.PlayerEvent
import unnamed.PlayerSettings
import unnamed.PreparedEpisode

// The mdk kernel's load hands libmdk what the launch carries: the stream with its headers, the
// proxy, the buffer, the chosen subtitle file and the track choice; its lines
// go to the playback log the launch names, and subtitles found later join the launch's.
// libmdk's stand-in keeps what it is told.
@RunWith(RobolectricTestRunner::class)
class MdkLoadTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clearProxy() {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    @Test
    fun theLoadHandsLibmdkTheStreamAndTheLaunchsChoices() = runBlocking {
        System.setProperty("http.proxyHost", "proxy.lan")
        System.setProperty("http.proxyPort", "3128")
        val core = Robolectric.buildActivity(MdkActivity::class.java).get().createPlayerCore() as MdkPlayerCore
        val log = File(folder.root, "playback.log")
        val settings = PlayerSettings(mapOf<String, Any?>("fvpBufferDuration" to 1000, "useSystemProxy" to true, "playbackLogPath" to log.path))
        val subtitles = listOf(ExternalSubtitle(3, "http://media.lan/3.ass", "ass", "jpn", "JP", false),
            ExternalSubtitle(5, "http://media.lan/5.srt", "srt", "eng", "EN", false))
        core.initialize(PreparedEpisode("http://media.lan/v.mkv", mapOf("Authorization" to "Token t"), 42_000L, 0L, settings,
            null, subtitles, 5, true, false, null, null, 1, null, null, "auto", false))

        val libmdk = Shadow.extract<LibMdk>(core.bridge)
        assertEquals("1000..600000", libmdk.bufferRange)
        assertEquals("http://proxy.lan:3128", libmdk.properties["avio.http_proxy"])
        assertEquals("Authorization: Token t\r\n", libmdk.properties["avio.headers"])
        // The stream, its chosen subtitle file and the track choice.
        assertEquals(mapOf(0 to "http://media.lan/v.mkv", 3 to "http://media.lan/5.srt"), libmdk.media)
        assertEquals(listOf(1), libmdk.activeTracks[1]?.toList())
        assertEquals(subtitles[1], core.findExternalSubtitle(5))
        assertNotNull("the position poll runs", core.pendingTask)

        // Subtitles found online join the launch's; one with a known id or URL is no new one.
        core.addExternalSubtitles(arrayListOf(ExternalSubtitle(5, "http://subs.lan/x.srt", "srt", "eng", "X", false),
            ExternalSubtitle(9, "http://subs.lan/9.ass", "ass", "chi", "Found", false)))
        shadowOf(core.playbackHandler.looper).idle()
        assertEquals(subtitles[0], core.findExternalSubtitle(3))
        assertEquals(subtitles[1], core.findExternalSubtitle(5))
        assertEquals("http://subs.lan/9.ass", core.findExternalSubtitle(9)?.url)
        PlaybackLogStore.INSTANCE.detach(log.path).deferred.await()
        assertTrue(log.readLines().any { it.contains("[mdk] loadMedia setMedia startMs=42000") })
    }

    // An episode switch loads new media over the loaded one: an End before the new media has
    // loaded is the old one's, ignored; once it has loaded, its own End completes playback.
    @Test
    fun anEpisodeSwitchCompletesAtTheNewMediasEnd() = runBlocking {
        val core = Robolectric.buildActivity(MdkActivity::class.java).get().createPlayerCore() as MdkPlayerCore
        val events = CopyOnWriteArrayList<PlayerEvent>()
        val collector = launch(Dispatchers.Unconfined) { core.eventFlow.collect { events += it } }
        val looper = shadowOf(core.playbackHandler.looper)
        fun episode(url: String) = PreparedEpisode(url, emptyMap<String, String>(), 0L, 60_000L,
            PlayerSettings(emptyMap<String, Any?>()), null, emptyList<ExternalSubtitle>(), null, false, false, null, null, null, "auto")
        core.initialize(episode("http://media.lan/1.mkv"))
        core.onMediaStatusChanged(4, 0)
        core.initialize(episode("http://media.lan/2.mkv"))
        core.onMediaStatusChanged(64, 0)
        looper.idle()
        assertTrue(events.none { it == PlaybackCompleted })

        core.onMediaStatusChanged(4, 0)
        core.onMediaStatusChanged(64 or 4, 4)
        looper.idle()
        collector.cancel()
        assertTrue(events.contains(PlaybackCompleted))
    }
}
