// Replaces the danmaku library's item, inlined under another name: its data, the actions it runs, how long it shows (ttl, ms), its state and its draw state.
package unnamed;

public final class DanmakuItem {
    public final ItemData data;
    public final ItemArray actions = new ItemArray();
    public long ttl;
    public ItemState state = ItemState.Uninitialized;
    public final ItemLayout layout = new ItemLayout();

    public DanmakuItem(ItemData data) {
        this.data = data;
    }
}
