package unnamed

import dev.jdtech.mpv.MPVLib
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The mpv kernel's preload of the next item: capy-preload is sent, then its state polled until it ends.
@RunWith(RobolectricTestRunner::class)
class MpvPreloadTest {
    private val url = "https://media.lan/v/2.mkv"
    private val core = MpvPlayerCore(RuntimeEnvironment.getApplication())
    private val lib = MPVLib.Companion.create(RuntimeEnvironment.getApplication()).also { it.init() }
    private val events = CopyOnWriteArrayList<PreloadEvent>()

    /**
     * Runs a preload of [id] as MpvPlayerCore.preload does, mpv's state reading [state] when it is
     * first polled and [later] from the next poll on.
     */
    private fun preload(id: String, state: String, current: Boolean = true, later: String? = null): PreloadSession = runBlocking {
        val collector = launch(Dispatchers.Unconfined) { core.eventFlow.collect { if (it is PreloadEvent) events += it } }
        val session = PreloadSession(id, url, null)
        core.mpv = lib
        core.session = if (current) session else PreloadSession("other", url, null)
        lib.setPropertyString("capy-preload-state", state)
        val source = PreparedEpisode(url, null, 0L, 0L, null, null, null, null, false, false, null, null, null, null, 0xF3EA)
        val job = launch { PreloadTask(session, source, core).invoke(this) }
        if (later != null) {
            val reported = events.size
            delay(200L)
            assertEquals(reported, events.size)
            lib.setPropertyString("capy-preload-state", later)
        }
        job.join()
        collector.cancel()
        session
    }

    @Test
    fun aPreloadEndsWithMpvsAnswerForItsOwnSession() {
        assertTrue(preload("s1", """{"session":"s1","phase":"completed","bytes":4096}""").started)
        assertEquals(PreloadEvent(url, PreloadStatus.COMPLETED, null, "s1"), events.last())

        preload("s2", """{"session":"s2","phase":"error","reason":"http_403"}""")
        assertEquals(PreloadEvent(url, PreloadStatus.ERROR, "http_403", "s2"), events.last())
        assertNull(core.session)

        // mpv works on another submission: this one was not taken.
        preload("s3", """{"session":"s2","phase":"running"}""")
        assertEquals(PreloadEvent(url, PreloadStatus.ERROR, "submission_rejected", "s3"), events.last())

        // A session replaced before it was sent is neither sent nor reported.
        assertFalse(preload("s4", """{"session":"s4","phase":"completed"}""", current = false).started)
        assertEquals(3, events.size)
    }

    @Test
    fun aRunningPreloadIsPolledUntilItCompletes() {
        preload("s5", """{"session":"s5","phase":"downloading"}""", later = """{"session":"s5","phase":"completed"}""")
        assertEquals(listOf(PreloadEvent(url, PreloadStatus.COMPLETED, null, "s5")), events)
    }
}
