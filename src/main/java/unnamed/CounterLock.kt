/*
 * Pairs an AtomicInteger counter with a SimpleMutex: lock always waits for the mutex, while
 * withLockIfFree only tries it and tells the block whether it got it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CounterLock(name: String) : HashProvider {
    val mutex = SimpleMutex()
    val counter = CounterHolder(8)
    val flow: TaggedFlow = TaggedFlow(26, FlowProducer(2, null, 1))

    /**
     * counter.value must hold an AtomicInteger, or the cast throws.
     */
    override suspend fun getCount(): Int = (counter.value as AtomicInteger).get()

    override suspend fun incrementCount(): Int =
        (counter.value as AtomicInteger).incrementAndGet()

    override suspend fun <R> lock(action: suspend () -> R): R {
        mutex.lock()
        try {
            return action()
        } finally {
            // Unlocking in finally releases the mutex even when action throws.
            mutex.unlock(null)
        }
    }

    // Runs the block whether or not the lock could be taken; only unlocks when it was.
    override suspend fun <R> withLockIfFree(co: suspend (Boolean) -> R): R {
        val free = mutex.tryLock()
        try {
            return co(free)
        } finally {
            if (free) {
                mutex.unlock(null)
            }
        }
    }

    override fun getContext(): SuspendAction = flow
}
