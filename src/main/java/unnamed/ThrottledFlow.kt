/*
 * Collects upstream through a ThrottleCollector wrapping the given collector, built with 1 when
 * kind is 0 and with 3 otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrottledFlow(
    @JvmField val upstream: SuspendAction,
    @JvmField val kind: Int,
) : SuspendAction {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(ThrottleCollector(collector, 1))
            else -> upstream.collect(ThrottleCollector(collector, 3))
        }
    }
}
