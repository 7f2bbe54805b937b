package unnamed

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.atomic.AtomicBoolean

class FlagSetSuspend(private val c: suspend (Any?) -> Any?, private val kind: Int) {
    suspend operator fun invoke(arg0: Any?): Any? {
        // kind selects the branch: 0 marks the returned wrapper, 1 runs the block on a copy, any
        // other value treats the argument as a CoroutineScope.
        return when (kind) {
            0 -> {
                // The block yields the resulting wrapper, which is then marked through its flag.
                val wrapper = c(arg0 as StorageWrapper) as StorageWrapper
                (wrapper.holder.flag as AtomicBoolean).set(true)
                wrapper
            }
            1 -> {
                // The block works on a copy of the current entries, not on the original.
                val map = (arg0 as StorageWrapper).asMap()
                val copy = StorageWrapper(LinkedHashMap(map), false)
                c(copy)
                copy
            }
            else -> {
                c(arg0 as CoroutineScope)
                Unit
            }
        }
    }
}
