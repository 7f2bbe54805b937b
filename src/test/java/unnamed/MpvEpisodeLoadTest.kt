package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The mpv kernel loads what it is opened with; a load that a newer request superseded, or that
// arrives after dispose, leaves mpv's file alone, and neither keeps the load lock.
@RunWith(RobolectricTestRunner::class)
class MpvEpisodeLoadTest {
    private fun episode(url: String) = PreparedEpisode(url, emptyMap<Any, Any>(), 0L, 0L, null, null, emptyList<Any>(), null,
        false, false, null, null, null, null, null, "auto", false)

    @Test
    fun onlyTheLatestLoadReachesMpv() = runBlocking {
        val core = MpvPlayerCore(RuntimeEnvironment.getApplication())
        core.open(OpenRequest("/videos/a.mkv", 0L, null))
        val mpv = core.mpv!!
        assertEquals("/videos/a.mkv", mpv.getPropertyString("path"))

        val latest = core.requestCounter.incrementAndGet()
        GuardedDeleteTask(core, latest - 1, episode("/videos/stale.mkv")).invoke()
        assertEquals("/videos/a.mkv", mpv.getPropertyString("path"))
        GuardedDeleteTask(core, latest, episode("/videos/b.mkv")).invoke()
        assertEquals("/videos/b.mkv", mpv.getPropertyString("path"))

        core.disposed.set(true)
        GuardedDeleteTask(core, latest, episode("/videos/c.mkv")).invoke()
        assertEquals("/videos/b.mkv", mpv.getPropertyString("path"))
        assertEquals(false, core.preloadMutex.isLocked)
    }
}
