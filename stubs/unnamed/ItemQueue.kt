// Replaces kotlinx.coroutines' Channel as a queue, inlined under another name: take() suspends until an item is sent.
package unnamed

import kotlinx.coroutines.channels.Channel

class ItemQueue {
    @JvmField val channel = Channel<Any?>(Channel.UNLIMITED)

    suspend fun take(): Any? = channel.receive()
}
