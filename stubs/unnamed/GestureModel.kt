// Replaces Compose's draggable state, inlined under another name: whether a drag is in progress, the lock drags run under and the scope they act on.
package unnamed

import kotlinx.coroutines.sync.Mutex

class GestureModel(@JvmField val targetScope: Any?) {
    @JvmField val inProgress = BooleanState(false)
    @JvmField val mutator = Mutex()
}
