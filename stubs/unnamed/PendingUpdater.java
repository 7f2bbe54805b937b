// Replaces a library's pending-update runnable target, inlined under another name: updates while it has a host.
package unnamed;

public abstract class PendingUpdater {
    public Object host;

    public abstract void update();
}
