/*
 * Builds an mpv kernel with initialize from a prepared episode and reads back the properties it
 * set on mpv: path, header fields, proxy, disk cache, cache seconds, the decode queue limit and
 * the start position. The remote case sets the JVM's http proxy properties for useSystemProxy to
 * pick up, and clearProxy removes them after each test so later tests see no proxy. A local path
 * gets empty headers and proxy and no disk cache.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// What the mpv kernel sets on mpv for the file it loads: the request's headers and proxy, and a
// disk cache for remote streams only.
@RunWith(RobolectricTestRunner::class)
class MpvLoadOptionsTest {
    /**
     * Every load starts at 90 500 ms, and the given pairs become the PlayerSettings.
     */
    private fun load(url: String, headers: Map<String, String>, vararg settings: Pair<String, Any?>): MpvPlayerCore = runBlocking {
        val core = MpvPlayerCore(RuntimeEnvironment.getApplication())
        core.initialize(PreparedEpisode(url, headers, 90_500L, 0L, PlayerSettings(mapOf(*settings)), null, emptyList<Any>(), null,
            false, false, null, null, null, null, null, "auto", true))
        core
    }

    @After
    fun clearProxy() {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    @Test
    fun aRemoteStreamGetsItsHeadersProxyAndDiskCacheAndALocalFileNone() {
        System.setProperty("http.proxyHost", "proxy.lan")
        System.setProperty("http.proxyPort", "3128")
        // linkedMapOf keeps insertion order, so the header string reads Referer first and
        // User-Agent second, joined by a comma.
        val remote = load("http://media.lan/v.mkv", linkedMapOf("Referer" to "https://media.lan/", "User-Agent" to "capy"),
            "useSystemProxy" to true, "mpvPrebufferWifiMb" to 10_000, "mpvPrebufferCellularMb" to 10_000)
        val mpv = remote.mpv!!
        assertEquals("http://media.lan/v.mkv", mpv.getPropertyString("path"))
        assertEquals("Referer: https://media.lan/,User-Agent: capy", mpv.getPropertyString("http-header-fields"))
        assertEquals("http://proxy.lan:3128", mpv.getPropertyString("http-proxy"))
        assertEquals("yes", mpv.getPropertyString("cache-on-disk"))
        assertEquals("120", mpv.getPropertyString("cache-secs"))
        assertEquals(8192, remote.decodeQueueLimit)
        assertEquals(90_500L, remote.positionMs)

        val local = load("/videos/b.mkv", emptyMap()).mpv!!
        assertEquals("no", local.getPropertyString("cache-on-disk"))
        // A local file is given empty header and proxy strings rather than values left over from
        // an earlier load.
        assertEquals("", local.getPropertyString("http-header-fields"))
        assertEquals("", local.getPropertyString("http-proxy"))
    }
}
