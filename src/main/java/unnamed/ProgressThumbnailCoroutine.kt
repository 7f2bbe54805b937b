/*
 * Drives progress-bar thumbnails for a non-live item. It resets the shared state, drains stale
 * requests, asks the bridge to prepare thumbnails, then serves queued seek requests one at a time.
 * A request is served only if its id still equals lastSeekMs and a position is set. A shown
 * thumbnail that covers the position is reused. loading stays set while a fetch is pending, failed
 * calls are logged or ignored, and cancellation is rethrown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class ProgressThumbnailCoroutine(
  private val frameQueue: ActionHandler2,
  private val durationMs: Long,
  private val isLive: Boolean,
  private val sessionId: String,
  private val resourceId: String,
  private val mediaItemId: String,
  private val mediaSourceId: String,
  private val seriesId: String,
  private val seasonNumber: Int?,
  private val episodeNumber: Int?,
  private val thumbnailPath: StateFlowHolder,
  private val currentPositionMs: StateFlowHolder,
  private val loading: StateFlowHolder,
  private val enabled: StateFlowHolder,
  private val bridge: TranslationRepository,
  private val available: StateFlowHolder,
  private val lastSeekMs: StateFlowHolder,
  private val windowStartMs: StateFlowHolder,
  private val windowEndMs: StateFlowHolder,
) {
  public suspend fun run(scope: CoroutineScope): Unit {
    thumbnailPath.value = null
    currentPositionMs.value = null
    StateValues.setFlag(loading, false)
    // Discard requests left over from an earlier run.
    while (frameQueue.tryReceive().isSuccess) {
    }
    // When thumbnails are disabled, it returns with the state cleared and the queue emptied.
    if (!(enabled.value as Boolean)) {
      return
    }
    val duration: Long = durationMs
    // Live streams and unknown or zero durations have no range that can be thumbnailed.
    if (duration <= 0L || isLive) {
      return
    }
    val params: Map<String, Any?> = mapOf(
      "sessionId" to sessionId,
      "resourceId" to resourceId,
      "mediaItemId" to mediaItemId,
      "mediaSourceId" to mediaSourceId,
      "seriesId" to seriesId,
      "seasonNumber" to seasonNumber,
      "episodeNumber" to episodeNumber,
      "durationMs" to duration,
    )
    // runCatching also catches CancellationException, so the code rethrows it below. Any other
    // failure leaves prepared null and marks thumbnails unavailable.
    val prepareResult = runCatching {
      bridge.callChannelMethod("prepareProgressThumbnails", params) as Map<String, Any?>?
    }
    val prepareError = prepareResult.exceptionOrNull()
    if (prepareError is CancellationException) {
      throw prepareError
    }
    val prepared = prepareResult.getOrNull()
    scope.coroutineContext.ensureActive()
    available.value = if (prepared != null) prepared["available"] == true else false
    // If a position is already set, it queues the latest seek id so the loop fetches a frame right
    // away.
    if ((currentPositionMs.value as Long?) != null) {
      StateValues.setFlag(loading, true)
      frameQueue.trySend(StateValues.readLong(lastSeekMs))
    }
    val requests = frameQueue.iterator()
    while (requests.hasNext()) {
      val requestId = (requests.next() as Number).toLong()
      // Only the most recent request is served.
      if (requestId != StateValues.readLong(lastSeekMs)) {
        continue
      }
      val position = currentPositionMs.value as Long? ?: continue
      if ((thumbnailPath.value as String?) != null &&
        position >= (windowStartMs.value as Number).toLong() &&
        position < (windowEndMs.value as Number).toLong()
      ) {
        // The shown thumbnail already covers this position.
        StateValues.setFlag(loading, false)
        continue
      }
      val frameResult = runCatching {
        bridge.callChannelMethod("getProgressThumbnail", params + ("positionMs" to position)) as Map<String, Any?>?
      }
      val frameError = frameResult.exceptionOrNull()
      if (frameError != null) {
        if (frameError is CancellationException) {
          throw frameError
        }
        Log.w("ProgressThumbnail", "Frame request failed: positionMs=$position", frameError)
      }
      val frame = frameResult.getOrNull()
      scope.coroutineContext.ensureActive()
      // Missing or non-numeric bounds become -1, which fails the startMs >= 0 check below.
      val startMs = (frame?.get("startMs") as? Number)?.toLong() ?: -1L
      val endMs = (frame?.get("endMs") as? Number)?.toLong() ?: -1L
      val current = currentPositionMs.value as Long?
      val path = frame?.get("path") as? String
      // This rechecks after the call, because the position or lastSeekMs may have moved. For
      // example, a window of 1000 to 2000 accepts a current position of 1500 but not 2000.
      val inWindow = current != null &&
        requestId == StateValues.readLong(lastSeekMs) &&
        !path.isNullOrEmpty() &&
        startMs >= 0L &&
        endMs > startMs &&
        current >= startMs &&
        current < endMs
      if (inWindow) {
        available.value = true
        windowStartMs.value = startMs
        windowEndMs.value = endMs
        thumbnailPath.value = path
      }
      // Loading clears when the requested position is still current or the new window covers it;
      // otherwise it stays set.
      if (current != null &&
        requestId == StateValues.readLong(lastSeekMs) &&
        (current == position || inWindow && current >= startMs && current < endMs)
      ) {
        StateValues.setFlag(loading, false)
      }
      // Spaces successive bridge calls at least 80 ms apart.
      delay(80L)
    }
  }
}
