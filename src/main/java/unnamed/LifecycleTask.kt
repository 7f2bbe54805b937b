package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A player screen's watchers on its lifecycle scope, selected by [kind]:
 *
 *   kind 0 — follows the core's play state: keep-screen-on, and the PiP params when it changes
 *   kind 1 — follows the core's track changes: the video size of the shown frame
 */
class LifecycleTask(
    private val activity: BasePlayerActivity,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val core = activity.getPlayerCore()
        if (kind == 1) {
            core.eventFlow.collect { event ->
                val video = (event as? TracksChanged)?.tracks?.video
                if (video != null) activity.onVideoSizeChanged(video.width, video.height, video.aspectRatio)
            }
        } else {
            watchPlayState(core)
        }
    }

    private suspend fun watchPlayState(core: PlaybackController) {
        // Polled, because the cores emit no event for play, pause or seek. Ends with the scope.
        var playing: Boolean? = null
        while (true) {
            if (!activity.sessionReleased) {
                activity.updateKeepScreenOn()
                val now = core.isPlaying()
                if (now != playing) {
                    playing = now
                    activity.updatePipParams()
                }
            }
            delay(500L)
        }
    }
}
