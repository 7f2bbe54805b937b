package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Starts playback on a player screen's core as soon as the screen is made: the launch payload's
 * media is opened through the bridge, so the screen's own bootstrap later finds the core active.
 */
class EventBuilder(
    scope: CoroutineScope,
    core: PlaybackController,
    bridge: PlayerDataBridge,
    payload: PlayerLaunchPayload,
    startPaused: Boolean,
) {
    // The title and cover the fetch asks to show, kept until the screen's bootstrap hands its sink.
    @JvmField
    var pendingCall: Pair2? = null
    @JvmField
    var sink: ((String?, String?) -> Unit)? = null

    @JvmField
    val loader = scope.async {
        ArtworkRequestHelper.fetch(core, bridge, payload, startPaused) { title, cover -> sink?.invoke(title, cover) ?: run { pendingCall = Pair2(title, cover) } }
    }
}
