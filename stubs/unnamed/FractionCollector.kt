// Replaces a flow collector lambda (kind 3 of a merged class), inlined under another name: keeps each fraction in its target.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FractionCollector(private val target: FractionTarget, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.fraction = (value as Number).toFloat()
    }
}
