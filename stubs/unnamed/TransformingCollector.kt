// Replaces the collector of kotlinx.coroutines' Flow.map, inlined under another name: hands on each Preferences' value under the key (kind 1).
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val key: Preferences.Key<*>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as Preferences)[key])
    }
}
