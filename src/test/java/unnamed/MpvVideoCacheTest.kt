package unnamed

import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity
import com.renvorio.capyplayer.player.cache.VideoCacheStreams
import com.sun.net.httpserver.HttpServer
import dev.jdtech.mpv.MPVLib
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog

// The mpv screen's kernel plays an HTTP file of a cached item from the video cache's stream where
// the native cache bridge is linked, and the plain URL where it is not or the cache refuses it.
@RunWith(RobolectricTestRunner::class)
class MpvVideoCacheTest {
    // The native cache bridge can't be had here: this one links as a built bridge would.
    @Implements(value = VideoCacheStreams::class, isInAndroidSdk = false)
    class LinkedBridge {
        @Implementation fun nativeRegisterV2(lib: MPVLib) = true
    }

    private val video = ByteArray(100_000) { (it * 31 + (it shr 8)).toByte() }
    private val requests = ArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            requests += range
            val bounds = range.removePrefix("bytes=").split("-")
            val from = bounds[0].toInt()
            val to = bounds[1].toIntOrNull() ?: (video.size - 1)
            exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${video.size}")
            exchange.responseHeaders.add("ETag", "\"v1\"")
            exchange.sendResponseHeaders(206, (to - from + 1).toLong())
            exchange.responseBody.use { it.write(video, from, to - from + 1) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val cache = CacheContext.create(RuntimeEnvironment.getApplication(), "mpv")

    @After
    fun stop() {
        server.stop(0)
        cache.manager.setCapacity(0, "mpv", false)
    }

    private fun play(url: String): MpvPlayerCore = runBlocking {
        val core = Robolectric.buildActivity(MpvActivity::class.java).get().createPlayerCore() as MpvPlayerCore
        val settings = PlayerSettings(mapOf("mpvPrebufferWifiMb" to 256, "mpvPrebufferCellularMb" to 256))
        core.initialize(PreparedEpisode(url, emptyMap<String, String>(), 0L, 0L, settings, null, emptyList<Any>(), null,
            false, false, null, null, null, null, "item-1", "auto", false))
        core
    }

    private fun readStream(key: String): ByteArray {
        val id = VideoCacheStreams.open(key)
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(16 * 1024)
        while (true) {
            val count = VideoCacheStreams.read(id, buffer, buffer.size)
            if (count <= 0) break
            out.write(buffer, 0, count)
        }
        VideoCacheStreams.close(id)
        return out.toByteArray()
    }

    @Test
    fun withoutTheNativeBridgeMpvOpensThePlainUrl() {
        assertEquals("$base/v.mp4", play("$base/v.mp4").mpv!!.getPropertyString("path"))
        assertTrue(ShadowLog.getLogsForTag("VideoCacheStreams").any { it.msg.startsWith("Cache JNI unavailable") })
        // The cache fetched no range; mpv's own read of the file asks for none.
        assertEquals(emptyList<String>(), requests.filterNotNull())
    }

    @Test
    @Config(shadows = [LinkedBridge::class], instrumentedPackages = ["com.renvorio.capyplayer.player.cache"])
    fun aLinkedBridgeHandsMpvTheCacheStreamAndAPlaylistThePlainUrl() {
        val stream = play("$base/v.mp4").mpv!!.getPropertyString("path")!!
        assertTrue(stream, stream.startsWith("capycache://"))
        // The load's prebuffer is the capacity of mpv's cache, with no auto-clear.
        assertEquals(256, cache.manager.cacheSettings.getValue("mpv").capacityMb)
        assertEquals(false, cache.manager.cacheSettings.getValue("mpv").autoClear)
        assertArrayEquals(video, readStream(stream))
        // A second stream of the file reads the cache alone.
        val served = requests.size
        assertArrayEquals(video, readStream(stream))
        assertEquals(served, requests.size)
        VideoCacheStreams.retire(stream)

        assertEquals("$base/list.m3u8", play("$base/list.m3u8").mpv!!.getPropertyString("path"))
    }
}
