// Replaces an outside queued entry, inlined under another name: its holder and what runs once it is attached.
package unnamed;

public final class QueuedEntry {
    public final Runnable afterAttach;
    public PendingHolder holder;

    public QueuedEntry(Runnable afterAttach) {
        this.afterAttach = afterAttach;
    }
}
