package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one progress report through the reporter's bridge while holding the shared progress lock.
 * Failures of the report are logged and not rethrown.
 */
internal class ProgressReportCoroutine(
    val reporter: PlaybackReporter,
    val positionMs: Long,
    val durationMs: Long,
    val surface: PlaybackProgress,
    val contentKey: String?,
    val mediaItem: String?,
    val url: String?,
    val paused: Boolean,
    val isLiveStream: Boolean,
    val reason: String?,
    val details: String?,
    val errorCode: Int?,
    val errorCategory: Int?,
    val nowMs: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lock = PlaybackReporter.lock
        // The lock is shared across all reporters, so progress reports go out one at a time.
        lock.lock()
        try {
            try {
                // A negative position or duration is sent as 0. For example, -250 ms becomes 0.
                reporter.clock.reportProgress(
                    ProgressReport(surface, contentKey, mediaItem, url, positionMs.coerceAtLeast(0L),
                        durationMs.coerceAtLeast(0L), paused, reporter.config.audioStreamIndex,
                        reporter.config.subtitleStreamIndex, isLiveStream, reason, details, errorCode,
                        errorCategory, nowMs),
                )
            } catch (e: Exception) {
                Log.i(
                    "PlayerProgressController",
                    "reportProgress($surface) for $contentKey failed: ${e.message}",
                )
            }
        } finally {
            // Released in finally, so a failed report never leaves the lock held.
            lock.unlock(null)
        }
    }
}
