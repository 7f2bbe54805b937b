package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The player screen's danmaku settings: the current value in a flow that the overlay reads, and
 * the bridge and scope through which a change is written to the Flutter side.
 */
class PlayerDanmakuController(
    @JvmField val scope: CoroutineScope,
    @JvmField val bridge: PlayerDataBridge,
    settings: DanmakuSettings,
) {
    @JvmField val settingsFlow = MutableStateFlow(settings)

    fun settings(): DanmakuSettings = settingsFlow.value
}
