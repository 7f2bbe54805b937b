/*
 * Polls cross-server results every 500 ms while the request it was built for still matches,
 * publishing each non-empty batch into a Compose state. matches passes the captured request
 * fields, except fetcher, pageToken and resultsState, to PlaybackHelper.matchesRequest. Once that
 * check fails, the loop ends after its current wait and fetch.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ResultsLoadTask(
    private val sourceId: Int,
    private val dataSource: EpisodeRequest2,
    private val keyword: String,
    private val filter: PlayerEpisodeController,
    private val sortOrder: PlayerLaunchPayload,
    private val title: String,
    private val paging: PlaybackReporter,
    private val language: String,
    private val region: String,
    private val pageSize: Int?,
    private val maxResults: Int?,
    private val fetcher: PlayerDataBridge,
    private val pageToken: ServerVersionRequest,
    private val resultsState: MutableState<Any?>,
    private val errorHandler: IntSetting,
) {

    suspend fun run() {
        while (matches()) {
            delay(500L)
            val collection = try {
                fetcher.getCrossServerVersions(ServerVersionRequest.snapshot(pageToken))
            } catch (e: Throwable) {
                // Any failed fetch is treated as empty, which the check below skips, so earlier
                // results stay shown.
                emptyList<Any?>()
            }
            // Checking again after the fetch keeps a response for a request that has since changed
            // from overwriting the state.
            if (matches() && !collection.isEmpty()) {
                resultsState.value = collection
            }
        }
    }

    private fun matches(): Boolean {
        return PlaybackHelper.matchesRequest(
            sourceId, dataSource, keyword, filter, sortOrder,
            title, paging, language, region, pageSize, maxResults,
            errorHandler,
        )
    }
}
