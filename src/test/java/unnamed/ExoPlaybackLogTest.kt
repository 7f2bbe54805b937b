package unnamed

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The media3 kernel opens the playback log its settings name and, at dispose, closes it and waits
// for its lines to be written, as mpv's and mdk's do.
@RunWith(RobolectricTestRunner::class)
class ExoPlaybackLogTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theKernelsLinesReachThePlaybackLog() = runBlocking {
        val file = File(folder.root, "playback.log")
        val kernel = ExoKernel(RuntimeEnvironment.getApplication())
        kernel.initialize(PreparedEpisode("file:///videos/a.mkv", emptyMap<Any, Any>(), 0L, 0L,
            PlayerSettings(mapOf<String, Any?>("playbackLogPath" to file.path)), null, emptyList<Any>(), null,
            false, false, null, null, null, null, null, "auto", false))
        kernel.dispose()

        assertNull(PlaybackLogStore.activeLog)
        val lines = file.readLines()
        assertTrue(lines.toString(), lines.any { it.contains("[exo] buildPlayer") })
        assertTrue(lines.toString(), lines.any { it.contains("[exo] dispose") })
    }
}
