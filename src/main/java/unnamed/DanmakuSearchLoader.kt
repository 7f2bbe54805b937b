/*
 * Loads the list of danmaku sources for one search request and, only if that request is still the
 * current one, publishes them to Compose state and starts the per-source searches. A source whose
 * name equals the preferred name is the only one searched; with no match, every loaded source gets
 * its own DanmakuSearchJob launched in the given scope. An empty list sets the EMPTY state, and a
 * failure sets an error message and the ERROR state.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DanmakuSearchLoader(
    private val dataBridge: PlayerDataBridge,
    private val requestId: Int,
    private val query: String,
    private val currentRequestId: MutableState<Int>,
    private val loadState: MutableState<ResultLoadState>,
    private val sources: MutableState<List<DanmakuSource>>,
    private val preferredSourceName: String,
    private val selectedSourceName: MutableState<String?>,
    private val scope: CoroutineScope,
    private val sourceResults: MutableState<Map<String, SearchResultState>>,
    private val strings: StringResources,
    private val errorMessage: MutableState<String>,
) {
    suspend fun invoke() {
        // runCatching turns any exception thrown by listDanmakuSources or by the cast into a
        // failure, which the else branch handles.
        val result = kotlin.runCatching { dataBridge.listDanmakuSources() as List<DanmakuSource> }
        if (result.isSuccess) {
            val loaded = result.getOrThrow()
            // Results of an outdated request are ignored
            if (requestId != currentRequestId.value) return
            if (loaded.isNotEmpty()) {
                sources.value = loaded
                val selected = loaded.find { it.name == preferredSourceName }
                // This becomes null when no source matches the preferred name, and toSearch then
                // falls back to the whole list.
                selectedSourceName.value = selected?.name
                loadState.value = ResultLoadState.RESULTS
                // Example: with sources A, B and C, preferred "B" searches only B, while preferred
                // "D" searches all three.
                val toSearch = if (selected != null) listOf(selected) else loaded
                toSearch.forEach { source ->
                    StateMapUpdates.put(sourceResults, source.name, SearchResultState(14, null, null))
                    // Jobs run concurrently in scope, and invoke returns without waiting for them.
                    scope.launch {
                        val searcher = DanmakuSearchJob(
                            requestId,
                            dataBridge,
                            query,
                            source,
                            currentRequestId,
                            sourceResults,
                            strings,
                        )
                        searcher.run()
                    }
                }
            } else {
                loadState.value = ResultLoadState.EMPTY
            }
        } else {
            val error = result.exceptionOrNull()
            // The same staleness check as on success keeps an outdated failure from overwriting
            // the current request's state.
            if (requestId != currentRequestId.value) return

            Log.i("PlayerDanmakuSearchPanel", "Load danmaku sources failed: ${error?.message}")
            // The localized fallback is used when the exception has no message.
            errorMessage.value = error?.message ?: strings.get("danmakuSearchFailed", "搜索失败")
            loadState.value = ResultLoadState.ERROR
        }
    }
}
