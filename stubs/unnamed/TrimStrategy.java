// Replaces the danmaku library's item comparator, inlined under another name: items in play-time order, so the data window can be found by binary search.
package unnamed;

import java.util.Comparator;

public final class TrimStrategy implements Comparator<DanmakuItem> {
    @Override
    public int compare(DanmakuItem first, DanmakuItem second) {
        return Long.compare(first.data.time, second.data.time);
    }
}
