/*
 * Completes a future at most once through a compare-and-swap on the handle's queue state, either
 * by complete with a value or by finalize with a failure.
 */
package unnamed;

public final class FutureCompleter {
    public Object tag;
    public CompleterHandle completer;
    public PendingTask pending;
    public boolean completed;

    public final void complete(Object value) {
        this.completed = true;
        CompleterHandle completerHandle = this.completer;
        if (completerHandle != null) {
            SettableQueue syncQueue = completerHandle.queue;
            // Null is what the swap expects for an unset state, so a null result is stored as
            // SyncQueue.syncId instead.
            Object valueToSet = value == null ? SyncQueue.syncId : value;
            // Only the first successful swap wins; a repeat call or an earlier failure leaves
            // updated false and keeps the references.
            boolean updated = SyncQueue.synchState.compareAndSwap(syncQueue, null, valueToSet);
            if (updated) {
                SyncQueue.complete(syncQueue);
                this.tag = null;
                this.completer = null;
                this.pending = null;
            }
        }
    }

    // Fails the future if the completer is collected before it completed it.
    @Override
    public final void finalize() {
        CompleterHandle completerHandle = this.completer;
        if (completerHandle != null) {
            SyncQueue syncQueue = completerHandle.queue;
            if (!syncQueue.isDone()) {
                PendingException pendingException = new PendingException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 3);
                FailureState failureState = new FailureState(pendingException);
                boolean failed = SyncQueue.synchState.compareAndSwap(syncQueue, null, failureState);
                if (failed) {
                    SyncQueue.complete(syncQueue);
                }
            }
        }
        // completed is set even when no completer existed or the swap lost, so the pending task is
        // cleared only if complete was never called.
        if (!this.completed) {
            PendingTask pendingTask = this.pending;
            if (pendingTask != null) {
                pendingTask.set(null);
            }
        }
    }
}
