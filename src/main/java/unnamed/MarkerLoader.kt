/*
 * Looks up supplemental skip markers for one media item through the owner's episode repository and
 * copies the result into the owner's state holders. Results are applied, and loadJob cleared, only
 * while durationMs still equals owner.requestCounter, so a load that is no longer current changes
 * nothing.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class MarkerLoader(
    private val scope: CoroutineScope,
    private val owner: PlayerEpisodeController,
    private val mediaItemId: String,
    private val resourceId: String,
    private val seriesId: String,
    private val mediaSourceId: String,
    private val mediaDurationMs: Long,
    private val durationMs: Long,
) {
    suspend fun run() {
        try {
            val result =
                owner.episodeRepository.fetchSupplementalSkipMarkers(
                    mapOf(
                        "mediaItemId" to mediaItemId,
                        "resourceId" to resourceId,
                        "seriesId" to seriesId,
                        "mediaSourceId" to mediaSourceId,
                        "durationMs" to mediaDurationMs.takeIf { it > 0L },
                    ),
                )
            @Suppress("UNCHECKED_CAST")
            val data = result as Map<String, Any?>?
            ErrorClassifier.checkActive(scope.coroutineContext)
            // A newer request changes requestCounter, so this load's data is dropped.
            if (durationMs == owner.requestCounter) {
                // Only a Boolean true counts; a missing key or null data gives false.
                owner.needsDurationState.value = (data?.get("needsDuration") == true)
                owner.baseMarkersState.value = Lists.toSkipMarkers(data?.get("baseMarkers"))
                owner.markersState.value = Lists.toSkipMarkers(data?.get("markers"))
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller instead of being swallowed by the
            // generic catch below.
            throw e
        } catch (ignored: Exception) {
            // A failed lookup leaves the current markers unchanged
        } finally {
            // Runs after success, failure or cancellation, but leaves a newer request's job alone.
            if (durationMs == owner.requestCounter) {
                owner.loadJob = null
            }
        }
    }
}
