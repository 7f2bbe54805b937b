// Replaces the danmaku library's line retainers, inlined under another name: each keeps the items shown in a band of the screen and gives a new one the first free place in it, from the band's top down (kind 3) or from its bottom up (kind 7, the bottom items).
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EntryBuffer {
    public final int kind;
    // Each item shown and its top in this band's own coordinates.
    public final LinkedHashMap<DanmakuItem, Float> placed = new LinkedHashMap<>();
    public int start;
    public int end = Integer.MAX_VALUE;

    public EntryBuffer(int kind) {
        this.kind = kind;
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    // The item's top, or -1 when no place in the band is free; an item shown keeps its place,
    // and an item whose time plus ttl has passed frees its place.
    public float put(DanmakuItem item, long time, Displayer viewport, DanmakuConfig config) {
        ItemLayout layout = item.layout;
        Float kept = placed.get(item);
        if (kept != null) {
            layout.positioned = true;
            return kept;
        }
        for (Iterator<DanmakuItem> it = placed.keySet().iterator(); it.hasNext(); ) {
            DanmakuItem other = it.next();
            if (time >= other.data.time + other.ttl) {
                it.remove();
            }
        }
        float bottom = Math.min(end, viewport.getHeight());
        boolean upward = kind == 7;
        float top = upward ? bottom - layout.height : start;
        boolean moved = true;
        while (moved) {
            moved = false;
            for (Map.Entry<DanmakuItem, Float> other : placed.entrySet()) {
                float otherTop = other.getValue();
                float otherBottom = otherTop + other.getKey().layout.height;
                if (otherTop < top + layout.height && top < otherBottom) {
                    top = upward ? otherTop - layout.height : otherBottom;
                    moved = true;
                }
            }
        }
        if (top < start || top + layout.height > bottom) {
            layout.positioned = false;
            return -1f;
        }
        placed.put(item, top);
        layout.positioned = true;
        return top;
    }

    public void remove(DanmakuItem item) {
        placed.remove(item);
    }

    public void clear() {
        placed.clear();
    }
}
