/*
 * Queue of Runnables that delegates to a RunnableQueueCore held in a volatile field and replaced
 * by Unsafe compare-and-swap. Each operation reads the current core and tries the call on it. When
 * the core signals it cannot serve the call, the operation installs curQueue.next() in the field
 * and retries on the new core. Threads racing to advance converge, because each swap loop stops as
 * soon as the field no longer holds the old core.
 */
package unnamed;

import sun.misc.Unsafe;

public class RunnableQueue {
    public static final long CUR_OFFSET;
    private volatile Object _cur$volatile = new RunnableQueueCore(8, false);

    static {
        try {
            // Field offset used for Unsafe access; a reflection failure is rethrown unchecked from
            // the initializer.
            CUR_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(RunnableQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads only the current core's state word, so the result is a snapshot. Bits 0-29 hold one
     * index and bits 30-59 the other, and their difference is masked to 30 bits to handle
     * wraparound. For example, a low index of 0x3ffffffe and a high index of 1 give 3.
     */
    public final int size() {
        RunnableQueueCore curQueue = (RunnableQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, RunnableQueue.CUR_OFFSET);
        long state = UnsafeAccess.UNSAFE.getLongVolatile(curQueue, RunnableQueueCore.STATE_OFFSET);
        // Two 30-bit indices are packed into the state word; their difference is the size
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    /**
     * Repeats until the current core's close() returns true, moving past any core whose close()
     * returns false.
     */
    public final void close() {
        for (; ; ) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = RunnableQueue.CUR_OFFSET;
            RunnableQueueCore curQueue = (RunnableQueueCore) unsafe.getObjectVolatile(this, offset);
            if (curQueue.close()) {
                return;
            }
            RunnableQueueCore next = curQueue.next();
            // The swap is retried only while the field still holds curQueue; if another thread has
            // already advanced it, the loop stops and the field is reread.
            while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, RunnableQueue.CUR_OFFSET, curQueue, next)
                    && UnsafeAccess.UNSAFE.getObjectVolatile(this, offset) == curQueue) {
            }
        }
    }

    public final boolean add(Runnable element) {
        for (; ; ) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = RunnableQueue.CUR_OFFSET;
            RunnableQueueCore curQueue = (RunnableQueueCore) unsafe.getObjectVolatile(this, offset);
            int addResult = curQueue.addLast(element);
            // A result of 0 means the element was added, and 2 makes add return false. A result of
            // 1 means this core cannot accept it, so the queue moves to the next core; any other
            // value retries on the same core.
            if (addResult == 0) {
                return true;
            }
            if (addResult != 1) {
                if (addResult != 2) {
                    continue;
                }
                return false;
            }
            // Replace the current core with its successor and retry
            RunnableQueueCore next = curQueue.next();
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
            } while (!casUnsafe.compareAndSwapObject(this, RunnableQueue.CUR_OFFSET, curQueue, next)
                    && casUnsafe.getObjectVolatile(this, offset) == curQueue);
        }
    }

    public final Object removeFirst() {
        for (; ; ) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = RunnableQueue.CUR_OFFSET;
            RunnableQueueCore curQueue = (RunnableQueueCore) unsafe.getObjectVolatile(this, offset);
            Object result = curQueue.removeFirstOrNull();
            // REMOVE_FROZEN marks a core that can no longer hand out elements. Any other result,
            // including whatever removeFirstOrNull returns when the core is empty, is returned as
            // is.
            if (result != RunnableQueueCore.REMOVE_FROZEN) {
                return result;
            }
            RunnableQueueCore next = curQueue.next();
            while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, RunnableQueue.CUR_OFFSET, curQueue, next)
                    && UnsafeAccess.UNSAFE.getObjectVolatile(this, offset) == curQueue) {
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
