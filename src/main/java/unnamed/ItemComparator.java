package unnamed;

import java.util.Comparator;

/** Time order of danmaku: kind 17 compares built entries, kind 18 parsed comments. */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 17) {
            return Long.compare(((ItemData) a).time, ((ItemData) b).time);
        }
        return Long.compare(((DanmakuComment) a).timeMs, ((DanmakuComment) b).timeMs);
    }
}
