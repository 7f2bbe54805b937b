// Stands in for the player's Compose overlay content (its screen composable is not in the tree): composed once when its view attaches, it starts playback through the screen's bootstrap (PlaybackBootstrapTask), lifts the black shutter once the kernel has drawn a frame, and draws nothing.
package unnamed

import android.view.View
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerOverlay(
    @JvmField val strings: StringResources,
    @JvmField val activity: BasePlayerActivity,
    @JvmField val fontSpec: FontSpec?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // EXO's start is already under way in audioOnlyHost, which the bootstrap then awaits; the
        // other kernels are loaded here. A reused, active kernel is left playing.
        val bootstrap = PlaybackBootstrapTask(activity.audioOnlyHost, activity.getPlayerCore(), mutableIntStateOf(0),
            mutableStateOf(PlaybackResult(PlaybackStatus.LOADING)), { _, _ -> }, activity.lazyPlayerHost.value as PlayerDataBridge,
            activity.getLaunchPayload(), activity.startPaused, mutableStateOf(null), null)
        activity.lifecycleScope.launch { bootstrap.run(this) }
        val shutter = activity.shutterView
        if (shutter != null && shutter.visibility == View.VISIBLE) {
            activity.lifecycleScope.launch {
                while (!activity.getPlayerCore().getPlaybackState().hasRenderedFrame) delay(100L)
                shutter.visibility = View.GONE
            }
        }
        return Unit
    }
}
