// Replaces an outside entry holder, inlined under another name: its key, owner and what runs before it is attached.
package unnamed;

public final class PendingHolder {
    public final Runnable beforeAttach;
    public final Object key;
    public StateOwner owner;

    public PendingHolder(Runnable beforeAttach, Object key) {
        this.beforeAttach = beforeAttach;
        this.key = key;
    }

    public final Object getKey() {
        return key;
    }
}
