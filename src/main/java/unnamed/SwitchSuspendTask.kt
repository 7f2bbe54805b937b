package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend blocks launched on a playback session's scope, selected by [kind]:
 *
 *   kind 13 — keeps a media session's playback state in step with its player until it is released
 */
class SwitchSuspendTask(
    private val target: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = target as PlayerMediaSession
        // Polled, because the cores emit no event for play, pause or seek. Ends with the scope.
        while (!session.released) {
            session.updatePlaybackState()
            delay(500L)
        }
    }
}
