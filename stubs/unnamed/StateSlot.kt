// Replaces kotlinx.coroutines' private StateFlowSlot and its NONE/PENDING symbols: one collector's wake-up cell of StateFlowImpl.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

class StateSlot : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
    // null: free; NONE: taken, nothing pending; PENDING: an update came; else the suspended collector.
    @JvmField
    val ref = AtomicReference<Any?>(null)

    override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
        if (ref.get() != null) return false
        ref.set(SlotSymbols.NONE)
        return true
    }

    override fun freeLocked(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
        ref.set(null)
        return arrayOf()
    }
}

object SlotSymbols {
    @JvmField
    val NONE = Any()

    @JvmField
    val PENDING = Any()
}
