// Replaces the danmaku library's fixed-item layouter, inlined under another name (kind is the merged class's kind): a measured top or bottom item is centred across the screen.
package unnamed;

public final class FallbackPass implements ScrollListener {
    public final int kind;

    public FallbackPass(int kind) {
        this.kind = kind;
    }

    @Override
    public void layoutItem(DanmakuItem item, long time, Displayer container, DanmakuConfig config) {
        ItemLayout layout = item.layout;
        if (item.state.compareTo(ItemState.Measured) >= 0) {
            layout.x = (container.getWidth() - layout.getItemWidth()) / 2f;
            layout.positioned = true;
            return;
        }
        layout.positioned = false;
    }
}
