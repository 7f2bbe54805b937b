/*
 * Switches the player controller to a requested episode, reusing a pending preload handoff only
 * when it targets the same episode. Without one, any pending handoff is abandoned and the backend
 * is awaited before the switch runs. While the gate stays active for the deadline, the config is
 * loaded (through the handoff or directly) and the episode fields are published, ending with
 * onLoaded. Failures log, may store a retry on the gate and run the fallback; the finally block
 * clears the bound handoff and releases the gate.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import java.util.concurrent.CancellationException

internal suspend fun PlayerEpisodeController.switchEpisode(
    scope: CoroutineScope,
    request: SwitchRequest,
    deadline: Long,
    onLoaded: (SwitchResult) -> Unit,
    fallback: () -> Unit
) {
    val targetId = request.episodeId
    val gate = preloadGate
    val backend = backend
    // A handoff abandoned for another episode is dropped before anything else.
    val staleHandoff = pendingHandoff?.takeIf { it.abandoned && it.targetEpisodeId != targetId }
    var reusableHandoff = pendingHandoff
    if (reusableHandoff === staleHandoff) {
        pendingHandoff = null
        reusableHandoff = null
    }
    // Only the local is cleared here, so a pending handoff for another episode stays in place
    // until it is abandoned below.
    if (reusableHandoff === null || reusableHandoff.targetEpisodeId != targetId) {
        reusableHandoff = null
    }
    try {
        if (reusableHandoff === null) {
            // Marking it abandoned before clearing keeps the old handoff from being consumed once
            // this switch proceeds.
            pendingHandoff?.abandoned = true
            pendingHandoff = null
            clearPending(null)
            backend.awaitReady()
        }
        val result = performSwitch(request)
        if (gate.isActive(deadline)) {
            // Each early return still runs the finally block, so the gate is released without
            // touching episode state.
            if (!gate.isActive(deadline)) {
                return
            }
            val config = PlayerEpisodeController.buildState(request, result)
            // A ready handoff may already hold this episode; otherwise the config is loaded.
            val consumed = reusableHandoff !== null && reusableHandoff.ready && backend.fetchConfig(config)
            if (consumed) {
                AppLogger.log(
                    "INFO",
                    backend.engineType.name.lowercase(Locale.ROOT),
                    "preload handoff consumed targetEpisodeId=$targetId",
                    null
                )
            } else {
                if (!gate.isActive(deadline)) {
                    return
                }
                backend.applyConfig(config)
            }
            if (!gate.isActive(deadline)) {
                return
            }
            PlayerEpisodeController.resetProgress(this, targetId, result.positionMs, result.sourceUrl, 6)
            currentEpisodeId.value = targetId
            currentTitle.value = request.title
            currentEpisodeNumber.value = request.episodeNumber
            currentSeasonNumber.value = request.seasonNumber
            // Blank description, thumbnail and air date strings are stored as null.
            currentDescription.value = request.description?.takeUnless { it.isBlank() }
            skipSegments.value = mergeSegments(request.segments, result.segments)
            autoSkipDone = false
            showSkipIntro.value = false
            showSkipOutro.value = false
            currentThumbnailUrl.value = request.thumbnailUrl?.takeUnless { it.isBlank() }
            currentRating.value = request.rating
            currentAirDate.value = request.airDate?.takeUnless { it.isBlank() }
            currentCast.value = request.cast
            tracks.value = mergeTracks(request.tracks, result.tracks)
            // Runs only after every episode value above has been set.
            refreshDerivedState()
            onLoaded(result)
        }
    } catch (ex: Exception) {
        Log.e("PlayerEpisodeController", "Episode switch failed: $targetId", ex)
        // A cancelled switch is not scheduled for a retry.
        if (ex !is CancellationException) {
            if (gate.isActive(deadline) && backend.canRetryLater()) {
                // The stored retry repeats the same request with the same callbacks.
                gate.pendingRetry = { requestSwitch(request, onLoaded, fallback) }
            }
        }
        if (gate.isActive(deadline)) {
            // An exception thrown by the fallback is logged and not rethrown.
            runCatching { fallback() }.onFailure {
                Log.e("PlayerEpisodeController", "Episode switch fallback failed: $targetId", it)
            }
        }
    } finally {
        // Release the handoff this switch was bound to, if it is still the pending one.
        if (reusableHandoff !== null && pendingHandoff === reusableHandoff) {
            pendingHandoff = null
            // Errors while awaiting the backend are ignored, so the log line and gate release
            // still run.
            runCatching { backend.awaitReady() }
            AppLogger.log(
                "WARN",
                backend.engineType.name.lowercase(Locale.ROOT),
                "preload stale handoff cleared targetEpisodeId=${reusableHandoff.targetEpisodeId} reason=switch_finished",
                null
            )
        }
        // Runs on success, on an early return and after a caught failure.
        gate.release(deadline)
    }
}
