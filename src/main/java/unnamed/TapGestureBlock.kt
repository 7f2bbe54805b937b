package unnamed

import kotlinx.coroutines.withTimeoutOrNull

/**
 * The player screen's press block (kind 2): a press held past timeout is a long press; onEvent
 * gets where it began (the speed goes up) and block runs at its release (the speed goes back). A
 * press released or cancelled before then does nothing here.
 */
class TapGestureBlock(
    private val kind: Int,
    private val timeout: Long,
    private val block: Task,
    private val onEvent: ActionFunction2,
    private val state: PlayerContext,
) {
    suspend fun invoke(press: PressScope, offset: Long) {
        if (withTimeoutOrNull(timeout) { press.tryAwaitRelease() } != null) return
        state.startX = Float.fromBits((offset shr 32).toInt())
        onEvent.invoke(offset)
        try {
            press.tryAwaitRelease()
        } finally {
            block.invoke()
            state.enabled = false
        }
    }
}
