package unnamed;

import java.util.Comparator;

/** Orders span owners by the time kind `key` last claimed them, oldest first (eviction order). */
public final class KindComparator implements Comparator<SpanOwner> {
    public final int type;
    public final String key;

    public KindComparator(int type, String key) {
        this.type = type;
        this.key = key;
    }

    @Override
    public int compare(SpanOwner a, SpanOwner b) {
        Long first = a.bytesByCache.get(key);
        Long second = b.bytesByCache.get(key);
        return Long.compare(first != null ? first : 0L, second != null ? second : 0L);
    }
}
