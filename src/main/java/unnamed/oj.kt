package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay

/** The countdown's producer: the time left until the deadline (elapsedRealtime), once a second. */
class oj(@JvmField val deadline: Long, @JvmField val unused: Any?) : ca2 {
    override suspend fun a(state: v16) {
        while (true) {
            state.setValue(deadline - SystemClock.elapsedRealtime())
            delay(1000L)
        }
    }
}
