package unnamed

import com.renvorio.capyplayer.nativeplayer.system.PlaybackBackgroundService
import kotlinx.coroutines.CoroutineScope

/** Re-syncs the service's foreground state on each event of the session's player. */
class CollectSessionEvents(
    private val session: NativePlaybackSession,
    private val service: PlaybackBackgroundService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.listener.eventFlow.collect { service.syncForeground() }
    }
}
