// Replaces Compose's indexed interval and item entries, merged under one name: where an item's span starts, and its index.
package unnamed;

public final class IndexedItem {
    public final int startIndex;
    public final int index;

    public IndexedItem(int startIndex, int index) {
        this.startIndex = startIndex;
        this.index = index;
    }
}
