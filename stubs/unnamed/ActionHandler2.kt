// Replaces kotlinx.coroutines' Channel under another name: hands on to a real unlimited channel; onTick is its trySend as Java calls it.
package unnamed

import kotlinx.coroutines.channels.Channel

class ActionHandler2 : Channel<Any?> by Channel(Channel.UNLIMITED) {
    fun onTick(value: Long) {
        trySend(value)
    }
}
