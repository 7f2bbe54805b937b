// Stand-in for the media_cast_dlna plugin's discovery job (not served): a search runs for its timeout, then it ends.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DiscoveryJob(
    private val request: DiscoveryRequest,
    private val plugin: UpnpPlugin,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(request.timeout.seconds * 1000L)
    }
}
