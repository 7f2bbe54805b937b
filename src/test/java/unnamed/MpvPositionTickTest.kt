package unnamed

import android.os.Looper
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The mpv kernel's progress: once mpv is set up, a tick on the main looper reports the position
// mpv gave whenever it changed, and stops for good once the kernel is released.
@RunWith(RobolectricTestRunner::class)
class MpvPositionTickTest {
    @Test
    fun aPositionIsReportedOnceAfterEachChangeUntilReleased() = runBlocking {
        val core = MpvPlayerCore(RuntimeEnvironment.getApplication())
        val positions = CopyOnWriteArrayList<Long>()
        val collector = launch(Dispatchers.Unconfined) {
            core.eventFlow.collect { if (it is PositionChangedEvent) positions += it.positionMs }
        }
        try {
            core.open(OpenRequest("/videos/a.mkv", 0L, null))
            val main = shadowOf(Looper.getMainLooper())
            main.idleFor(Duration.ofSeconds(3))
            assertEquals(listOf(0L), positions)

            core.eventProperty("time-pos", 12.5)
            main.idleFor(Duration.ofSeconds(3))
            assertEquals(listOf(0L, 12_500L), positions)

            core.released.set(true)
            core.eventProperty("time-pos", 20.0)
            main.idleFor(Duration.ofSeconds(3))
            assertEquals(listOf(0L, 12_500L), positions)
        } finally {
            collector.cancel()
        }
    }
}
