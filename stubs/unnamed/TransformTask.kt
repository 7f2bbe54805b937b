// Replaces androidx.datastore's transform lambda of updateData (kind 17), inlined under another name: runs the caller's transform on the value just read.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TransformTask(
    private val transform: SuspendFunction2,
    private val snapshot: StatusSnapshot,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (transform as suspend (Any?) -> Any?).invoke(snapshot.payload)
}
