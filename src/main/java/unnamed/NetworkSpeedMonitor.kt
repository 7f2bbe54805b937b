/*
 * Reads the received-byte counter for this app's uid and derives a rate from the previous sample.
 * It writes an RxRateSample into host's rxRateState before sleeping.
 */
package unnamed

import android.net.TrafficStats
import android.os.Process
import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

class NetworkSpeedMonitor(
    private val host: UploadRequestOptions
) {
    // Samples this app's received bytes once a second and publishes the rate in bytes per second.
    suspend operator fun invoke(scope: CoroutineScope) {
        // This is null until a readable sample exists, so the first pass always publishes a null
        // rate.
        var lastRx: Long? = null
        var lastTs = 0L
        val uid = Process.myUid()
        while (scope.isActive) {
            val currentRx = try {
                // A negative counter value is treated the same as an unreadable one.
                TrafficStats.getUidRxBytes(uid).takeIf { it >= 0L }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the loop can stop, rather than being turned into a
                // null reading.
                throw e
            } catch (e: Exception) {
                null
            }

            val now = SystemClock.elapsedRealtime()
            val deltaMs = now - lastTs

            // If the counter drops or no time has passed, the rate is null. For example, 250000
            // new bytes over 1000 ms gives 250000.
            val bps = if (currentRx != null && lastRx != null && currentRx >= lastRx && deltaMs > 0L) {
                ((currentRx - lastRx) * 1000.0 / deltaMs).toLong()
            } else null

            // A cancelled scope stops here before it can publish another sample.
            scope.coroutineContext.ensureActive()
            host.rxRateState.value = RxRateSample(bps, now)
            // The value is kept even when null, so one failed read also makes the next rate null.
            lastRx = currentRx
            lastTs = now
            delay(1000L)
        }
    }
}
