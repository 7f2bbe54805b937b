/*
 * Runs one danmaku anime search and writes its outcome into a shared Compose state map. Each job
 * carries its own requestId. The result is discarded if currentRequestId has since moved on, so
 * only the latest search updates resultState. A success stores status 3 with the results. A
 * failure is logged and stores status 5 with an error message.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState

internal class DanmakuSearchJob(
    private val requestId: Int,
    private val searchApi: PlayerDataBridge,
    private val keyword: String,
    private val searchRequest: DanmakuSource,
    private val currentRequestId: MutableState<Int>,
    private val resultState: MutableState<Map<String, SearchResultState>>,
    private val strings: StringResources
) {
    suspend fun run() {
        val requestKeyword = searchRequest.name
        // Any throwable from the search call becomes a failed Result here instead of escaping run,
        // so the staleness check below is reached in both cases.
        val result = runCatching {
            searchApi.searchDanmakuAnime(
                DanmakuSearchRequest(
                    keyword,
                    requestKeyword
                )
            )
        }
        // A newer search has replaced this one
        if (requestId != currentRequestId.value) return

        // Results are stored under searchRequest.name, not under the keyword passed to the
        // search call.
        result
            .onSuccess { results ->
                StateMapUpdates.put(
                    resultState,
                    requestKeyword,
                    SearchResultState(3, null, results)
                )
            }
            .onFailure { throwable ->
                Log.i(
                    "PlayerDanmakuSearchPanel",
                    "Danmaku anime search failed: ${throwable.message}"
                )
                // If the throwable has no message, the localized "danmakuSearchFailed" string is
                // stored instead, falling back to its built-in default text. The results slot is
                // left null.
                StateMapUpdates.put(
                    resultState,
                    requestKeyword,
                    SearchResultState(
                        5,
                        throwable.message
                            ?: strings.getString("danmakuSearchFailed", "搜索失败"),
                        null
                    )
                )
            }
    }
}
