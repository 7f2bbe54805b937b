package unnamed

import android.os.Looper
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The mpv kernel counts the time mpv waits for its cache and reports it in the playback log: the
// health line while playing, the summary when it is disposed.
@RunWith(RobolectricTestRunner::class)
class MpvStallSummaryTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aCacheStallReachesTheSummary() = runBlocking {
        val log = File(folder.root, "playback.log")
        val core = MpvPlayerCore(RuntimeEnvironment.getApplication())
        core.open(OpenRequest("/videos/a.mkv", 0L, PlayerSettings(mapOf<String, Any?>("playbackLogPath" to log.path))))
        val main = shadowOf(Looper.getMainLooper())
        core.eventProperty("paused-for-cache", true)
        main.idleFor(Duration.ofMillis(2500))
        core.eventProperty("paused-for-cache", false)
        main.idle()
        core.dispose()

        PlaybackLogStore.lastLogger.deferred.await()
        val lines = log.readLines()
        assertTrue(lines.toString(), lines.any { it.contains("[mpv] summary stalls=1 stallMs=2500 ") })
    }
}
