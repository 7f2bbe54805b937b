package unnamed

import androidx.compose.runtime.MutableState

object StateMapUpdates {
    // A new map is set, so readers of the state see the change.
    @JvmStatic
    fun <V> put(state: MutableState<Map<String, V>>, key: String, value: V) {
        state.value = state.value + (key to value)
    }
}
