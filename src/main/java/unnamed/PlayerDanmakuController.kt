package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The player screen's danmaku: the settings in a flow that the overlay reads, and the bridge and
 * scope through which a change is written to the Flutter side; the match of the playing video to
 * an episode's comments, and those comments, shaped by the settings, for the danmaku engine.
 */
class PlayerDanmakuController(
    @JvmField val scope: CoroutineScope,
    @JvmField val bridge: PlayerDataBridge,
    settings: DanmakuSettings,
) {
    @JvmField val settingsFlow = MutableStateFlow(settings)

    // The last load's error text (null when none), and whether a match is running.
    @JvmField val errorState = MutableStateFlow<String?>(null)
    @JvmField val isLoading = MutableStateFlow(false)

    // A DanmakuLoadResult once the matched comments are shaped by the settings.
    @JvmField val loadState: MutableState<Any?> = mutableStateOf(null)

    // What the playing video is matched by.
    @JvmField var episode = EpisodeInfo(null, null)
    @JvmField var episodeTitle = ""
    @JvmField var keyword = ""
    @JvmField var video = File("")
    @JvmField var fileName = ""
    @JvmField var fileHash: String? = null
    @JvmField var seasonNumber: Int? = null
    @JvmField var episodeNumber: Int? = null
    @JvmField var strings = StringResources.DEFAULT

    // Each reload starts a new generation; a match of an older one is not applied.
    @JvmField var matchGeneration = 0
    @JvmField var matchJob: Job? = null
    @JvmField var matchResult: DanmakuResponse? = null

    val matchService: PlayerDataBridge
        get() = bridge

    fun settings(): DanmakuSettings = settingsFlow.value

    fun reload() {
        matchJob?.cancel()
        val generation = ++matchGeneration
        errorState.value = null
        isLoading.value = true
        matchJob = scope.launch { SessionMatchCoroutine().autoMatch(this@PlayerDanmakuController, episodeTitle, generation) }
    }

    fun applyMatchResult(result: DanmakuResponse) {
        matchResult = result
        isLoading.value = false
        if (result.comments.isEmpty()) {
            errorState.value = if (result.status == "failed") {
                strings.localized("danmakuLoadFailed", "加载弹幕失败")
            } else {
                strings.localized("danmakuNoEpisodeDanmaku", "该集无弹幕")
            }
            return
        }
        scope.launch(block = PlaybackSuspendTask(result.comments, settings(), loadState, null, 6) as suspend CoroutineScope.() -> Unit)
    }
}
