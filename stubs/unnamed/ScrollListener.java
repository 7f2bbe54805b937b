// Replaces the danmaku library's layouter, inlined under another name: places an item across the screen at a play time.
package unnamed;

public interface ScrollListener {
    void layoutItem(DanmakuItem item, long time, Displayer container, DanmakuConfig config);
}
