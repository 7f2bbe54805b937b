/*
 * Forwards each Preferences snapshot to delegate as the value under key, cast by kind: 0 Boolean,
 * 1 Long, 2 String, any other uncast.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TypedValueCollector(
    private val delegate: FlowCollector<Any?>,
    private val key: Preferences.Key<*>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> delegate.emit((value as Preferences)[key] as Boolean?)
            1 -> delegate.emit((value as Preferences)[key] as Long?)
            2 -> delegate.emit((value as Preferences)[key] as String?)
            else -> delegate.emit((value as Preferences)[key])
        }
    }
}
