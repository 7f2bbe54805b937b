/*
 * Loads a list in two passes and publishes it to Compose state while the request is still current.
 * The first pass loads from a copy of the request and shows its results. Then a
 * ListRefreshContinuation runs as a child coroutine while the original request is loaded again.
 * Before writing state, each pass checks PlaybackHelper.isStillCurrent with the same arguments,
 * and a failed load counts as an empty list. The loading and busy flags are reset only while
 * requestId still matches dispatcher.current(), so a newer request's flags stay untouched.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ListLoadContinuation(
    private val requestId: Int,
    private val queryText: String,
    private val repository: PlayerDataBridge,
    private val request: CrossServerQuery,
    private val filter: EpisodeRequest2,
    private val query: String,
    private val sortOrder: PlayerEpisodeController,
    private val paging: PlayerLaunchPayload,
    private val searchTerm: String,
    private val cursor: PlaybackReporter,
    private val tagFilter: String,
    private val sourceFilter: String,
    private val minPages: Int?,
    private val maxPages: Int?,
    private val dispatcher: IntSetting,
    private val loadingState: MutableState<Any?>,
    private val busyState: MutableState<Boolean>,
    private val resultsState: MutableState<Any?>,
    private val errorState: MutableState<String?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val results = runCatching {
            // runCatching also catches a ClassCastException from the cast, so a load that throws
            // or returns a non-List yields an empty list instead of failing the coroutine.
            repository.loadList(CrossServerQuery.copyOf(request)) as List<Any?>
        }.getOrDefault(emptyList())

        val isActive = PlaybackHelper.isStillCurrent(
            requestId,
            filter,
            query,
            sortOrder,
            paging,
            searchTerm,
            cursor,
            tagFilter,
            sourceFilter,
            minPages,
            maxPages,
            dispatcher
        )

        if (!isActive) {
            // A stale request still clears the flags when its id is the dispatcher's current one;
            // if a newer id has taken over, that request owns the flags.
            if (requestId == dispatcher.current()) {
                loadingState.value = null
                busyState.value = false
            }
            return
        }

        // This first result is shown even when empty; only the second pass sets errorState.
        resultsState.value = results

        // Runs beside the full load below and is cancelled once that load ends
        val job = scope.launch {
            ListRefreshContinuation(
                requestId,
                filter,
                query,
                sortOrder,
                paging,
                searchTerm,
                cursor,
                tagFilter,
                sourceFilter,
                minPages,
                maxPages,
                repository,
                request,
                resultsState,
                dispatcher
            ).invoke(this)
        }

        // The finally block runs on success and on cancellation, so the refresh job never outlives
        // this call.
        try {
            val loaded = runCatching {
                repository.loadList(request) as List<Any?>
            }.getOrDefault(emptyList())

            val stillActive = PlaybackHelper.isStillCurrent(
                requestId,
                filter,
                query,
                sortOrder,
                paging,
                searchTerm,
                cursor,
                tagFilter,
                sourceFilter,
                minPages,
                maxPages,
                dispatcher
            )
            if (stillActive) {
                // An empty second load keeps the first-pass list on screen and sets errorState to
                // queryText. A non-empty load, say 12 items, replaces the list and clears
                // errorState to null.
                if (loaded.isNotEmpty()) {
                    resultsState.value = loaded
                }
                errorState.value = if (loaded.isEmpty()) queryText else null
            }
        } finally {
            job.cancel()
            if (requestId == dispatcher.current()) {
                loadingState.value = null
                busyState.value = false
            }
        }
    }
}
