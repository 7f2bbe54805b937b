// Replaces a renamed holder: a target that is flushed while its lock is held.
package unnamed;

public final class FlushHolder {
    public final Object lock = new Object();
    public final Object flushTarget;

    public FlushHolder(Object flushTarget) {
        this.flushTarget = flushTarget;
    }
}
