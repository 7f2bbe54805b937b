// Stand-in for a player host, inlined under another name: the controls whose events it follows.
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

class PlayerHost {
    @JvmField val controls = Controls()

    class Controls {
        @JvmField val events = MutableSharedFlow<Any?>()
    }
}
