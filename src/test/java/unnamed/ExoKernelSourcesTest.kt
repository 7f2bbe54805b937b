/*
 * Each test gets an ExoKernel from session(), which builds the Exo screen, lets SwitchTask2 create
 * the session and records the kernel for release. play runs initialize and then idles until the
 * kernel is ready or has failed. A local HttpServer serves the generated tone, or a one-cue SRT
 * for .srt paths, honours a single Range and logs every request into heard, which the tests
 * compare. After each test, the kernels are released, the server is stopped, the session registry
 * is cleared and the proxy properties are removed.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.KeyEvent
import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity
import com.renvorio.capyplayer.nativeplayer.system.PlaybackBackgroundService
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

// The Exo screen's kernel (made by the session factory onCreate runs, reached behind the integrity
// check) plays a ten-second WAV of its own from files, content URIs and HTTP, through the system
// proxy and the video cache, preloads the next item, and its media session follows the media keys.
@RunWith(RobolectricTestRunner::class)
class ExoKernelSourcesTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A 44-byte RIFF header followed by 160000 bytes of PCM, mono at 8000 Hz and 16 bits: 16000
     * bytes a second for ten seconds, which is the 10000 ms duration the tests expect.
     */
    private val tone: ByteArray = ByteBuffer.allocate(44 + 160000).order(ByteOrder.LITTLE_ENDIAN).apply {
        // The header fields in order are RIFF size (36 plus the data size), fmt chunk size 16, PCM
        // format 1, one channel, 8000 Hz, 16000 bytes a second, block align 2, 16 bits, and then
        // the data size.
        put("RIFF".toByteArray()).putInt(36 + 160000).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(160000)
        // 80000 samples of sin(i/4) at amplitude 8000 fill the data exactly: 80000 × 2 = 160000
        // bytes.
        for (i in 0 until 80000) putShort((Math.sin(i / 4.0) * 8000).toInt().toShort())
    }.array()

    // What the local server heard: the request target, its Range and its X-Token header.
    private val heard = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            // Each entry is the request target followed by the Range and X-Token values when
            // present, so a plain GET of /tone.wav logs just "/tone.wav".
            heard += listOfNotNull(exchange.requestURI.toString(), range, exchange.requestHeaders.getFirst("X-Token")).joinToString(" ")
            val body = if (exchange.requestURI.path.endsWith(".srt")) "1\n00:00:00,000 --> 00:00:01,000\nHello\n".toByteArray() else tone
            // bytes=100-199 gives start 100 and end 199. bytes=100- leaves the end at the last
            // byte, and an end past the body is capped at size − 1.
            val start = range?.substringAfter("=")?.substringBefore("-")?.toInt() ?: 0
            val end = range?.substringAfter("-")?.takeIf { it.isNotEmpty() }?.toInt()?.coerceAtMost(body.size - 1) ?: (body.size - 1)
            exchange.responseHeaders.add("Content-Type", "audio/wav")
            exchange.responseHeaders.add("ETag", "\"t1\"")
            if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $start-$end/${body.size}")
            // A range gets 206 with a Content-Range header, and a whole-body request gets 200. The
            // length is end − start + 1, so bytes=0-0 sends one byte.
            exchange.sendResponseHeaders(if (range != null) 206 else 200, (end - start + 1).toLong())
            exchange.responseBody.use { it.write(body, start, end - start + 1) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = "audio/wav"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    // Players left running would take the audio focus from the next test's player.
    private val kernels = ArrayList<ExoKernel>()

    @After
    fun stop() {
        kernels.forEach { it.releasePlayer() }
        server.stop(0)
        PlaybackSessions.sessions.clear()
        // These proxy properties are JVM-wide, so they are cleared to keep the proxy test from
        // routing later HTTP loads.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        System.clearProperty("http.nonProxyHosts")
    }

    private fun session(): NativePlaybackSession {
        val screen = Robolectric.buildActivity(ExoActivity::class.java).get()
        screen.launchPayload = AppUtils.fromMap(mapOf("mediaItem" to "item-1"))
        return (SwitchTask2(screen, "title", StringResources.DEFAULT, 2).invoke() as NativePlaybackSession).also { kernels += it.listener as ExoKernel }
    }

    /**
     * Returns as soon as done() holds, or gives up without failing after 400 rounds; callers
     * assert the outcome themselves.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /**
     * Only the URL, episode id, settings and cache id vary. The other arguments are fixed at
     * empty, null, zero or false, with the string "auto".
     */
    private fun episode(url: String, episodeId: String? = null, settings: PlayerSettings? = null, cacheId: String? = null) =
        PreparedEpisode(url, emptyMap<Any, Any>(), 0L, 0L, settings, episodeId, emptyList<Any>(), null,
            false, false, null, null, null, null, cacheId, "auto", false)

    /**
     * Initialization finishes on the test thread before idling starts, and the state is returned
     * whether the kernel became ready or failed.
     */
    private fun play(kernel: ExoKernel, episode: PreparedEpisode): PlaybackState {
        runBlocking { kernel.initialize(episode) }
        idleUntil { kernel.isReady() || kernel.hasError() }
        return kernel.playerState
    }

    @Test
    fun playsAFilePathAFileUrlAContentUriAndHttp() {
        val file = File(folder.root, "tone.wav").apply { writeBytes(tone) }
        Robolectric.setupContentProvider(Files::class.java, "media.test")
        val kernel = session().listener as ExoKernel
        // One kernel plays four forms of source in turn: a bare path, a file URL, a content URI
        // served by Files, and the local server. Each must reach ready with a duration of 10000
        // ms.
        for (url in listOf(file.path, "file://" + file.path, "content://media.test" + file.path, "$base/tone.wav")) {
            val state = play(kernel, episode(url))
            assertTrue(url + " " + state, state.isReady && state.durationMs == 10000L)
        }
        // Only the HTTP source reaches the server, exactly once, and without a Range header.
        assertEquals(listOf("/tone.wav"), heard)
    }

    private fun mediaKey(service: PlaybackBackgroundService, keyCode: Int, expected: Int) {
        // The key code is also passed as the start id.
        service.onStartCommand(Intent("com.renvorio.capyplayer.nativeplayer.MEDIA_KEY").putExtra("keyCode", keyCode), 0, keyCode)
        val media = service.currentSession.mediaSessionController
        // Reads the platform MediaSession's private mPlaybackState field by reflection, and the
        // poll below waits until it reaches the expected constant.
        val state = { ReflectionHelpers.getField<android.media.session.PlaybackState>(media.session, "mPlaybackState").state }
        idleUntil { state() == expected }
        // The poll goes on (a read from the wrong thread would end it) and publishes the player's state.
        assertTrue(media.pendingJob.isActive)
        assertEquals(expected, state())
    }

    @Test
    fun theMediaSessionReportsPlayingAndPausedThroughTheMediaKeys() {
        val session = session()
        val kernel = session.listener as ExoKernel
        play(kernel, episode("$base/tone.wav"))
        // The tone plays faster than real time here: looped, it can't end between the keys.
        kernel.player!!.repeatMode = androidx.media3.common.Player.REPEAT_MODE_ALL
        kernel.player!!.pauseAtEndOfMediaItems = false
        // The service finds its session through the id in its start intent, so the session is
        // registered under 3 before the service is built.
        PlaybackSessions.sessions[3L] = session
        val service = Robolectric.buildService(PlaybackBackgroundService::class.java,
            Intent().putExtra("com.renvorio.capyplayer.nativeplayer.PLAYBACK_SESSION_ID", 3L)).create().startCommand(0, 1).get()
        mediaKey(service, KeyEvent.KEYCODE_MEDIA_PAUSE, android.media.session.PlaybackState.STATE_PAUSED)
        mediaKey(service, KeyEvent.KEYCODE_MEDIA_PLAY, android.media.session.PlaybackState.STATE_PLAYING)
    }

    @Test
    fun theHttpLoadsGoThroughTheSystemProxyOnlyWithUseSystemProxyOn() {
        // The local server is the system proxy too: a proxied request names the whole URL.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        System.setProperty("http.nonProxyHosts", "")
        val kernel = session().listener as ExoKernel
        assertTrue(play(kernel, episode("$base/tone.wav", settings = PlayerSettings(mapOf("useSystemProxy" to true)))).isReady)
        assertTrue(play(kernel, episode("$base/tone.wav", settings = PlayerSettings(mapOf("useSystemProxy" to false)))).isReady)
        // Through the proxy, the request target is the absolute URL; without it, the target is
        // only the path.
        assertEquals(listOf("$base/tone.wav", "/tone.wav"), heard)
    }

    @Test
    fun theNextItemIsPreloadedWithItsHeadersThenPlayed() {
        val kernel = session().listener as ExoKernel
        play(kernel, episode("$base/1.wav", "ep-1"))
        val subtitles = listOf(ExternalSubtitle(4, "$base/2.srt", "srt", "en", "English", false))
        // The preload carries an X-Token header and one SRT subtitle, and the test waits for
        // PreloadStatus.COMPLETED.
        runBlocking { kernel.preload(PreloadRequest("$base/2.wav", null, "ep-2", null, mapOf("X-Token" to "t2"), subtitles, 4)) }
        idleUntil { kernel.preloadState == PreloadStatus.COMPLETED }
        // The preloaded item joins the playlist at index 1 with the subtitles it was given.
        assertEquals(subtitles, kernel.playlist[1].externalSubtitles)
        // The second file's request carried the token, so it is logged as "/2.wav t2".
        assertTrue(heard.toString(), heard.containsAll(listOf("/1.wav", "/2.wav t2")))
        // Switching must report true, and the current item then becomes 2.wav.
        assertTrue(runBlocking { kernel.playPreloadedNextItem(episode("$base/2.wav", "ep-2")) })
        idleUntil { kernel.isReady() }
        assertEquals("$base/2.wav", kernel.currentItem()!!.url)
        assertTrue(kernel.isReady())
    }

    @Test
    fun aConfiguredCacheServesTheSecondPlay() {
        val cache = CacheContext.create(RuntimeEnvironment.getApplication(), "exo")
        // The cache gets a capacity of 1024 for this test and is set back to 0 in finally, so that
        // later tests do not find it.
        cache.manager.setCapacity(1024, cache.key, false)
        try {
            val kernel = session().listener as ExoKernel
            play(kernel, episode("$base/tone.wav", cacheId = "item-9"))
            // Waits until all ten seconds are buffered, so that the whole file has gone through
            // the cache before the log is cleared.
            idleUntil { kernel.player!!.bufferedPosition >= 10000L }
            heard.clear()
            assertTrue(play(kernel, episode("$base/tone.wav", cacheId = "item-9")).isReady)
            // Every request logged during the second play must end with bytes=0-0; the audio
            // itself does not come from the server.
            assertTrue(heard.toString(), heard.all { it.endsWith("bytes=0-0") })
        } finally {
            cache.manager.setCapacity(0, cache.key, false)
        }
    }
}
