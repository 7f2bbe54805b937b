// Replaces a kotlinx.coroutines flow forwarder, inlined under another name: the channel items come from, the collector they go to, the scope and how many requests are pending.
package unnamed

class ChannelForwarder(
    @JvmField val channel: Any?,
    @JvmField val collector: Any?,
    @JvmField val scope: Any?,
    @JvmField val pendingCount: Any?,
)
