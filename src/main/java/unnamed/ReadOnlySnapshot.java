/*
 * Snapshot that refuses state writes and is reference counted from 1: detach adds a reference,
 * restore drops one and disposes at zero, and apply drops the initial reference once and then
 * releases its pin under the global lock.
 */
package unnamed;

public final class ReadOnlySnapshot extends Snapshot {
   public final ActionFunction2 readObserver;
   public int refCount;

   public ReadOnlySnapshot(long id, ParentSnapshot invalid, ActionFunction2 readObserver) {
      super(id, invalid);
      this.readObserver = readObserver;
      this.refCount = 1;
   }

   @Override
   public final ActionFunction2 getWriteableRoot() {
      return null;
   }

   /**
    * Always throws IllegalStateException, whatever state is passed.
    */
   @Override
   public final void recordStateRead(TrackedState state) {
      GlobalSnapshotState globalState = SnapshotGlobals.globalState;
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public final ActionFunction2 getReadOnlyView() {
      return this.readObserver;
   }

   @Override
   public final boolean isValid() {
      return true;
   }

   @Override
   public final void validate() {
   }

   @Override
   public final void detach() {
      this.refCount++;
   }

   @Override
   public final void apply() {
      // The disposed flag turns repeated calls into no-ops, so the initial reference is dropped
      // only once.
      if (!this.disposed) {
         this.restore();
         this.disposed = true;
         synchronized (SnapshotGlobals.lock) {
            this.releasePin();
         }
         return;
      }
   }

   @Override
   public final void restore() {
      if (--this.refCount == 0) {
         this.dispose();
      }
   }

   @Override
   public final Snapshot takeNestedSnapshot(ActionFunction2 observer) {
      SnapshotGlobals.checkOpen(this);
      // The nested snapshot shares this id and invalid set, merges the new observer with this
      // one's, and keeps this snapshot as its parent.
      return new NestedReadOnlySnapshot(this.id, this.invalid, SnapshotGlobals.mergeObservers(observer, this.readObserver, true), this);
   }
}
