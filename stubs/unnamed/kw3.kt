// Replaces the share_plus plugin's share coroutine under a renamed name: runs the share object's share with the call's arguments and hands the outcome to the callback.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class kw3(
    private val plugin: yw1,
    private val callback: (Any?) -> Unit,
    private val params: Map<*, *>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        callback(plugin.share(params))
        return Unit
    }
}
