/*
 * Builds a ProgressReport from the captured playback fields and the reporter's current config,
 * then sends it through reporter.clock. The lock lives on PlaybackReporter, so every instance
 * shares it and reports are sent one at a time.
 */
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
    val phase: PlaybackProgress,
    val mediaItemId: String?,
    val resourceId: String?,
    val mediaSourceId: String?,
    val isPaused: Boolean,
    val played: Boolean,
    val playSessionId: String?,
    val seriesId: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val eventAtMs: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lock = PlaybackReporter.lock
        lock.lock()
        try {
            try {
                // Negative values are clamped, so a position of -500 is sent as 0. Stream indexes
                // come from reporter.config at send time, not at construction.
                reporter.clock.reportProgress(
                    ProgressReport(phase, mediaItemId, resourceId, mediaSourceId, positionMs.coerceAtLeast(0L),
                        durationMs.coerceAtLeast(0L), isPaused, reporter.config.audioStreamIndex,
                        reporter.config.subtitleStreamIndex, played, playSessionId, seriesId, seasonNumber,
                        episodeNumber, eventAtMs),
                )
            } catch (e: Exception) {
                // Only Exception is caught; other throwables propagate, but the finally block
                // still releases the lock.
                Log.i(
                    "PlayerProgressController",
                    "reportProgress($phase) for $mediaItemId failed: ${e.message}",
                )
            }
        } finally {
            // Unlocking in finally keeps a throwing report from leaving the shared lock held and
            // blocking later reports.
            lock.unlock(null)
        }
    }
}
