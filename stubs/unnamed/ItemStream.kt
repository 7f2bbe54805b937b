// Replaces a kotlinx.coroutines flow, inlined under another name: collecting hands every item on.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemStream(@JvmField val flow: Flow<Any?>) {
    suspend fun collectItems(collector: FlowCollector<Any?>) = flow.collect(collector)
}
