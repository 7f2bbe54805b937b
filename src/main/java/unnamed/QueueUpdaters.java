/*
 * Supplies the atomic field operations of a waiter queue through five reflective updaters supplied
 * by the caller. Two act on a node's thread and next fields, and three act on a holder's head,
 * state and value fields. Node writes use lazySet, and the three compare-and-set methods loop
 * until they succeed or see a different value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueUpdaters extends DelayUtils {
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * The arguments come in the order thread, next, head, state, value, which is not the field
     * declaration order. Swapping two of them would point an operation at the wrong field.
     */
    public QueueUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.headUpdater = atomicReferenceFieldUpdater3;
        this.stateUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override // unnamed.DelayUtils
    public final void setNext(QueueNode queueNode, QueueNode queueNode2) {
        // lazySet is an ordered store, but other threads may see it later than they would see a
        // volatile write.
        this.nextUpdater.lazySet(queueNode, queueNode2);
    }

    @Override // unnamed.DelayUtils
    public final void setThread(QueueNode queueNode, Thread thread) {
        this.threadUpdater.lazySet(queueNode, thread);
    }

    @Override // unnamed.DelayUtils
    public final boolean casState(QueueHolder queueHolder, QueueState queueState, QueueState queueState2) {
        // Retries while the field still holds the expected reference, compared by identity. So
        // false always means a different state was read.
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.stateUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(queueHolder, queueState, queueState2)) {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(queueHolder) != queueState) {
                return false;
            }
        }
    }

    @Override // unnamed.DelayUtils
    public final boolean casValue(QueueHolder queueHolder, Object obj, Object obj2) {
        // Same retry rule as casState, applied to the holder's value field.
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(queueHolder, obj, obj2)) {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(queueHolder) != obj) {
                return false;
            }
        }
    }

    @Override // unnamed.DelayUtils
    public final boolean casHead(QueueHolder queueHolder, QueueNode queueNode, QueueNode queueNode2) {
        // Same retry rule as casState, applied to the holder's head node.
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.headUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(queueHolder, queueNode, queueNode2)) {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(queueHolder) != queueNode) {
                return false;
            }
        }
    }
}
