// Replaces a lazy list's entry, inlined under another name: its index and key.
package unnamed;

public final class LazyEntry {
    public final int index;
    public final Object content;
    public final Integer key;

    public LazyEntry(int index, Object content, Integer key) {
        this.index = index;
        this.content = content;
        this.key = key;
    }
}
