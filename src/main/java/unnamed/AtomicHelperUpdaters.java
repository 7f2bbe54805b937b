/*
 * Performs the atomic field operations needed by QueueNode and SyncQueue by delegating to the five
 * reflective field updaters passed in at construction. Writes to a node's next and thread fields
 * use lazySet, an ordered store without a full fence. The three compare-and-set operations on a
 * SyncQueue's head, waiters and value fields go through UnsafeCompat.compareAndSwap and report
 * whether the swap took place. The constructor stores each updater as given, so each must already
 * be bound to the matching class and field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * {@link AtomicHelper} based on {@link AtomicReferenceFieldUpdater}.
 */
public final class AtomicHelperUpdaters extends AtomicHelper {
  /**
   * Each updater is tied to one declared field; its generic types fix the owning class and field
   * type that it may read or write.
   */
  public final AtomicReferenceFieldUpdater<QueueNode, Thread> threadUpdater;
  public final AtomicReferenceFieldUpdater<QueueNode, QueueNode> nextUpdater;
  public final AtomicReferenceFieldUpdater<SyncQueue, QueueNode> headUpdater;
  public final AtomicReferenceFieldUpdater<SyncQueue, WaiterNode> waiterUpdater;
  public final AtomicReferenceFieldUpdater<SyncQueue, Object> valueUpdater;

  public AtomicHelperUpdaters(
      AtomicReferenceFieldUpdater<QueueNode, Thread> threadUpdater,
      AtomicReferenceFieldUpdater<QueueNode, QueueNode> nextUpdater,
      AtomicReferenceFieldUpdater<SyncQueue, QueueNode> headUpdater,
      AtomicReferenceFieldUpdater<SyncQueue, WaiterNode> waiterUpdater,
      AtomicReferenceFieldUpdater<SyncQueue, Object> valueUpdater) {
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.headUpdater = headUpdater;
    this.waiterUpdater = waiterUpdater;
    this.valueUpdater = valueUpdater;
      }

  /**
   * The next link is written with lazySet, so another thread may see it late. Code that needs the
   * link visible at once must follow it with a volatile write or a compare-and-set.
   */
  @Override
  public final void setNext(QueueNode node, QueueNode newValue) {
    nextUpdater.lazySet(node, newValue);
  }

  /**
   * Also a lazySet, so the ordering caveat for setNext holds for the thread field too.
   */
  @Override
  public final void setThread(QueueNode node, Thread newValue) {
    threadUpdater.lazySet(node, newValue);
  }

  /**
   * Returns false and leaves the field unchanged when it no longer holds expect, for example when
   * another thread swapped it first.
   */
  @Override
  public final boolean compareAndSetWaiters(SyncQueue future, WaiterNode expect, WaiterNode update) {
    return UnsafeCompat.compareAndSwap(waiterUpdater, future, expect, update);
  }

  @Override
  public final boolean compareAndSetValue(SyncQueue future, Object expect, Object update) {
    return UnsafeCompat.compareAndSwap(valueUpdater, future, expect, update);
  }

  /**
   * Same contract as the other compare-and-set methods, applied to the head field of the given
   * queue.
   */
  @Override
  public final boolean compareAndSetHead(SyncQueue future, QueueNode expect, QueueNode update) {
    return UnsafeCompat.compareAndSwap(headUpdater, future, expect, update);
  }
}
