// Replaces a flow collector inlined under another name (kind 1 of a merged class): keeps each value it collects in a reference.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

class ReferenceStoreCollector(private val kind: Int, private val target: AtomicReference<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.set(value)
    }
}
