/*
 * Keeps a linked segment node whose pointer count and cleaned-slot count share one atomic int, so
 * both can be read and changed together. Subclasses supply the limit that marks the node as fully
 * cleaned. The constructor seeds the pointer half, and the other methods add to or subtract from
 * each half with CAS or atomic adds. A node is treated as reclaimable only once no pointers
 * remain, the cleaned count equals the limit, and a next node exists.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class CountedReference extends ConcurrentListNode implements IncompleteMarker {

    public final long nodeId;

    // Upper 16 bits count pointers, lower bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;

    public abstract int getPointerLimit();

    public abstract void processEntry(int index, xu0 context);

    @Override
    public final boolean isReclaimable() {
        // Compares the whole packed int with the limit. With a limit below 65536 this holds only
        // when the pointer half is zero: for limit 32, a value of 65568 (one pointer, 32 cleaned)
        // fails and 32 passes.
        return UnsafeAccess.UNSAFE.getIntVolatile(this, countOffset) == getPointerLimit() && getNext() != null;
    }

    public final boolean releasePointer() {
        // Subtracting 65536 drops exactly one from the pointer half and leaves the cleaned half
        // alone. It reports whether this release made the node reclaimable.
        return countUpdater.addAndGet(this, -65536) == getPointerLimit() && getNext() != null;
    }

    public final void addPointer() {
        // Increments the low half. The node unlinks itself only when the packed value then equals
        // the limit, which needs the pointer half to be zero.
        if (countUpdater.incrementAndGet(this) == getPointerLimit()) {
            remove();
        }
    }

    public final boolean tryAddPointer() {
        int i;
        do {
            i = UnsafeAccess.UNSAFE.getIntVolatile(this, countOffset);
            // Refuses new pointers once the node is reclaimable. A failed CAS means another thread
            // changed the count, so the loop rereads it.
            if (i == getPointerLimit() && getNext() != null) {
                return false;
            }
        } while (!UnsafeAccess.UNSAFE.compareAndSwapInt(this, countOffset, i, i + 65536));
        return true;
    }

    public CountedReference(long id, CountedReference previous, int pointers) {
        super(previous);
        this.nodeId = id;
        // Shifting places the initial pointer count in the upper half and starts the cleaned count
        // at zero.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public static final AtomicIntegerFieldUpdater countUpdater = AtomicIntegerFieldUpdater.newUpdater(CountedReference.class, "cleanedAndPointers$volatile");

    public static final long countOffset;

    static {
        try {
            // This offset and countUpdater both address the same field, so Unsafe reads and
            // updater arithmetic stay consistent.
            countOffset = UnsafeAccess.UNSAFE.objectFieldOffset(CountedReference.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
