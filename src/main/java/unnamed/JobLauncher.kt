/*
 * Holds an owner, a target collector and a value for two suspend steps: collecting owner's
 * upstream, or handing the value to owner's transform.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class JobLauncher(
    private val owner: LatestTransformFlow,
    private val target: FlowCollector<Any?>,
    private val value: Any?
) {
    suspend fun collectUpstream(scope: CoroutineScope) {
        // Each collection gets a fresh slot, which is shared with the collector.
        val holder = MutableSlot()
        owner.upstream.collectInto(LatestValueCollector(holder, scope, owner, target, 0))
    }

    suspend fun emit() {
        owner.transform(target, value)
    }
}
