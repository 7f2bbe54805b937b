// Stand-in for a player engine's face, inlined under another name: its current options and the store whose updates it publishes.
package unnamed

import kotlinx.coroutines.flow.Flow

interface PlayerEngine {
    fun options(): Map<String, Any?>

    fun stateStore(): StateStore

    interface StateStore {
        val updates: Flow<Any?>
    }
}
