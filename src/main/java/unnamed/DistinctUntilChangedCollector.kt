/*
 * Forwards flow values downstream in one of two modes. Mode 0 drops a value equal to the previous
 * one, and mode 1 passes every value but records any exception downstream throws in holder before
 * rethrowing it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctUntilChangedCollector : FlowCollector<Any?> {
    val mode: Int
    val holder: ImageHolder
    val downstream: FlowCollector<Any?>

    constructor(flow: Flow<*>, holder: ImageHolder, downstream: FlowCollector<Any?>) {
        mode = 0
        this.holder = holder
        this.downstream = downstream
    }

    constructor(downstream: FlowCollector<Any?>, holder: ImageHolder) {
        mode = 1
        this.downstream = downstream
        this.holder = holder
    }

    override suspend fun emit(value: Any?) {
        if (mode != 0) {
            try {
                downstream.emit(value)
            } catch (e: Throwable) {
                holder.value = e
                throw e
            }
        } else {
            val last = holder.value
            // UNSET lets the first value through, so emitting 1, 1, 2 forwards only 1 and 2.
            if (last === CollectionUtil.UNSET || last != value) {
                holder.value = value
                downstream.emit(value)
            }
        }
    }
}
