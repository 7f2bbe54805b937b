// Stand-in for an app-wide event stream, inlined under another name: nothing sends on it here.
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

object AppEvents {
    @JvmField val stream = MutableSharedFlow<Any?>()
}
