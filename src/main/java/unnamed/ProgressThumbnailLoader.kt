/*
 * Loads a preview image for the seek position during playback and keeps the shared holders for
 * image path, covered range, availability and busy flag in step. load clears that state and drains
 * queued positions. It stops early when disabled, when the duration is not positive, or for live
 * media. It then asks the thumbnail service to prepare. For each later position equal to the last
 * recorded one, it reuses the shown image if the pending position lies in [rangeStart, rangeEnd),
 * or else requests a frame, falling back to locally read samples.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

class ProgressThumbnailLoader(
    private val positions: PlaybackPositions,
    private val durationMs: Long,
    private val isLive: Boolean,
    private val sessionId: String,
    private val resourceId: String,
    private val mediaItemId: String,
    private val mediaSourceId: String,
    private val seriesId: String,
    private val seasonNumber: Int?,
    private val episodeNumber: Int?,
    private val cachedThumbnails: ArrayList<BitmapEntry>,
    private val thumbnailWidth: Int,
    private val thumbnailPath: MutableStateHolder,
    private val pendingPositionMs: MutableStateHolder,
    private val busyFlag: MutableStateHolder,
    private val enabledFlag: MutableStateHolder,
    private val thumbnailService: ThumbnailService,
    private val sourceType: MutableStateHolder,
    private val playerState: MutableStateHolder,
    private val available: MutableStateHolder,
    private val lastPositionState: MutableStateHolder,
    private val rangeStart: MutableStateHolder,
    private val rangeEnd: MutableStateHolder
) {

    suspend fun load(scope: nw0) {
        thumbnailPath.value = null
        pendingPositionMs.value = null
        FlagUtils.write(busyFlag, false)
        // Drop positions queued before this run started
        while (positions.poll() !is PollFailure) {
        }
        // enabledFlag must hold a Boolean, or the cast throws.
        if (!(enabledFlag.value as Boolean)) return
        if (durationMs <= 0L || isLive) return
        val base = MapUtils.fromEntries(
            BoundsEntry("sessionId", sessionId),
            BoundsEntry("resourceId", resourceId),
            BoundsEntry("mediaItemId", mediaItemId),
            BoundsEntry("mediaSourceId", mediaSourceId),
            BoundsEntry("seriesId", seriesId),
            BoundsEntry("seasonNumber", seasonNumber),
            BoundsEntry("episodeNumber", episodeNumber),
            BoundsEntry("durationMs", durationMs)
        )
        // Cancellation is rethrown so the coroutine still stops; any other failure leaves prepared
        // null, so availability then rests on localReady alone.
        val prepared = runCatching {
            thumbnailService.request("prepareProgressThumbnails", base) as Map<*, *>?
        }.onFailure { err ->
            if (err is CancellationException) throw err
        }.getOrNull()
        Logger2.ensureActive(scope.m())
        // Only a "local" source whose engine reports isBuffering may use the local sample fallback
        // below.
        val localReady = sourceType.value as String? == "local" && (playerState.value as PlaybackEngine).isBuffering()
        available.value = prepared?.get("available") == true || localReady
        // A position already pending marks the loader busy and queues the last position, so the
        // loop serves it without waiting for new input.
        val queuedAtStart = pendingPositionMs.value as Long?
        if (queuedAtStart != null) {
            FlagUtils.write(busyFlag, true)
            positions.record(FlagUtils.readLong(lastPositionState))
        }
        val iterator = positions.iterator()
        while (iterator.awaitNext()) {
            val target = (iterator.current() as Number).toLong()
            // Stale targets are skipped; only the latest recorded position is served.
            if (target != FlagUtils.readLong(lastPositionState)) continue
            val pending = pendingPositionMs.value as Long? ?: continue
            // Example: with range [1000, 2000), pending 1500 reuses the image, while pending 2000
            // falls outside and triggers a request.
            val cachedReady = thumbnailPath.value != null &&
                pending >= (rangeStart.value as Number).toLong() &&
                pending < (rangeEnd.value as Number).toLong()
            if (cachedReady) {
                FlagUtils.write(busyFlag, false)
                continue
            }
            val response = runCatching {
                // Copying base into a new map adds positionMs without changing base, which later
                // iterations reuse.
                val params = if (base.isEmpty()) mapOf("positionMs" to pending) else LinkedHashMap(base).apply {
                    put("positionMs", pending)
                }
                thumbnailService.request("getProgressThumbnail", params) as Map<*, *>?
            }.onFailure { err ->
                if (err is CancellationException) throw err
                Log.w("ProgressThumbnail", "Frame request failed: positionMs=$pending", err)
            }.getOrNull()
            Logger2.ensureActive(scope.m())
            // An empty path counts as missing, and a missing startMs or endMs becomes -1, which
            // fails the start >= 0 check below.
            var path: Any? = (response?.get("path") as? String)?.takeIf { it.isNotEmpty() }
            var start = (response?.get("startMs") as? Number)?.toLong() ?: -1L
            var end = (response?.get("endMs") as? Number)?.toLong() ?: -1L
            // Without a native frame, fall back to locally decoded samples
            if (path == null && localReady) {
                // Cached samples match on a half-open range, the same rule as rangeStart and
                // rangeEnd.
                var fallback = cachedThumbnails.firstOrNull { pending >= it.startTime && pending < it.endTime }
                if (fallback == null) {
                    fallback = (playerState.value as PlaybackEngine).readSample(pending, thumbnailWidth)
                    if (fallback != null) {
                        // Removing the oldest entry at 16 bounds the cache as new samples arrive.
                        if (cachedThumbnails.size >= 16) cachedThumbnails.removeAt(0)
                        cachedThumbnails += fallback
                    }
                }
                Logger2.ensureActive(scope.m())
                if (fallback != null) {
                    // Example: a sample 900–1000 read for pending 1200 gives start 900 and end
                    // 1201, so the range still covers the pending position.
                    start = minOf(fallback.startTime, pending)
                    end = fallback.endTime
                    if (end <= pending) end = pending + 1L
                    path = fallback.bitmap
                }
            }
            // Re-read because the pending position may have moved during the request.
            val current = pendingPositionMs.value as Long?
            val matchesTarget = current != null && target == FlagUtils.readLong(lastPositionState) &&
                path != null && start >= 0L && end > start && current >= start && current < end
            if (matchesTarget) {
                available.value = true
                rangeStart.value = start
                rangeEnd.value = end
                thumbnailPath.value = path
            } else if (current != null && current == pending && target == FlagUtils.readLong(lastPositionState)) {
                thumbnailPath.value = null
            }
            // Busy stays set while a newer pending position remains unanswered.
            if (current != null && target == FlagUtils.readLong(lastPositionState) &&
                (current == pending || matchesTarget && current >= start && current < end)
            ) {
                FlagUtils.write(busyFlag, false)
            }
            // Spaces successive requests apart.
            Delay.pause(80L)
        }
    }
}
