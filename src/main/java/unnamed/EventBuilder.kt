package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
    @JvmField
    val job = scope.launch { ArtworkRequestHelper.fetch(core, bridge, payload, startPaused) { _, _ -> } }
}
