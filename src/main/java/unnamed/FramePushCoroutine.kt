/*
 * On invoke, stores the repository counter's next value in the shared IntBox and emits the held
 * value to the collector; when notify is set, it then publishes a StatusSnapshot of that value and
 * generation.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FramePushCoroutine(
    private val holder: IntBox,
    private val provider: FlagRepository,
    private val value: Any?,
    private val notify: Boolean
) {
    suspend fun FlowCollector<Any?>.invoke() {
        holder.value = provider.counter().next()
        emit(value)
        if (notify) {
            provider.statusUpdates.publish(
                StatusSnapshot(
                    frameId = value.hashCode(),
                    generation = holder.value,
                    payload = value
                )
            )
        }
    }
}
