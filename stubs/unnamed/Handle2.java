// Replaces a Compose disposable handle, inlined under another name: disposing removes what was registered (kind 1 an observer from its host, kind 2 a key's entry).
package unnamed;

public final class Handle2 {
    public final Object owner;
    public final Object entry;
    public final Object extra;
    public final int kind;

    public Handle2(Object owner, Object entry, Object extra, int kind) {
        this.owner = owner;
        this.entry = entry;
        this.extra = extra;
        this.kind = kind;
    }

    public void dispose() {
        if (kind == 1) {
            ((Job2) owner).registry().remove(entry);
        } else {
            ((Node3) owner).entries.remove(entry);
        }
    }
}
