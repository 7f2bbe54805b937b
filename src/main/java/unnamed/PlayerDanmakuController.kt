package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.lang.ref.WeakReference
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
            // Comments an earlier match showed (another episode's) go.
            show(null)
            return
        }
        scope.launch {
            (PlaybackSuspendTask(result.comments, settings(), loadState, null, 6) as suspend CoroutineScope.() -> Unit)(this)
            show(loadState.value as? DanmakuLoadResult)
        }
    }

    // The engine that lays the comments out over the video, once the screen has given it its view.
    @JvmField var engine: DanmakuEngine? = null

    /** Shows the comments in [view]: its engine follows the settings and the loaded comments, and lays them out on each of the screen's frames (onFrame). */
    fun attach(view: DanmakuView) {
        val engine = DanmakuEngine(null)
        this.engine = engine
        view.danmakuPlayer = engine
        engine.viewRef = WeakReference(view)
        view.tag = DanmakuTag(engine)
        engine.onDisplaySizeChanged(view.width, view.height)
        show(loadState.value as? DanmakuLoadResult)
        val density = view.resources.displayMetrics.density
        scope.launch { settingsFlow.collect { engine.getHandler().post(SwitchTask(engine, GridMeasureHelper(it, (it.fontSize * it.lineHeight * density).toInt()), 19)) } }
        DanmakuEngine.prepare(engine)
    }

    /** The screen's frame: the comments follow the play position, and the engine's update pass, which waits for the frame, goes on. */
    fun onFrame(positionMs: Long) {
        val engine = engine ?: return
        TimerUpdates.update(engine.context.timer, positionMs, 0)
        if (engine.readySignal.availablePermits() == 0) engine.readySignal.release()
    }

    // The shaped comments go to the engine's data system in place of those it had.
    private fun show(result: DanmakuLoadResult?) {
        val data = engine?.context?.systems?.getSystem(CacheEvictionController::class.java) as? CacheEvictionController ?: return
        val items = result?.items.orEmpty().map { DanmakuItem(it as ItemData) }
        synchronized(data) {
            data.pendingRequests.clear()
            data.visibleItems.clear()
            data.visibleItems.addAll(items)
        }
    }
}
