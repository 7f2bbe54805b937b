package unnamed

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The media3 kernel's lines go to the playback log the launch names, as mpv's and mdk's do.
@RunWith(RobolectricTestRunner::class)
class ExoPlaybackLogTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theKernelsLinesReachThePlaybackLog() = runBlocking {
        val file = File(folder.root, "playback.log")
        PlaybackLogStore.INSTANCE.attach(file.path)
        val kernel = ExoKernel(RuntimeEnvironment.getApplication())
        kernel.initialize(PreparedEpisode("file:///videos/a.mkv", emptyMap<Any, Any>(), 0L, 0L,
            PlayerSettings(mapOf<String, Any?>("playbackLogPath" to file.path)), null, emptyList<Any>(), null,
            false, false, null, null, null, null, null, "auto", false))
        kernel.dispose()

        val closed = PlaybackLogStore.INSTANCE.detach(file.path)
        closed.deferred.await()
        val lines = file.readLines()
        assertTrue(lines.toString(), lines.any { it.contains("[exo] buildPlayer") })
        assertTrue(lines.toString(), lines.any { it.contains("[exo] dispose") })
    }
}
