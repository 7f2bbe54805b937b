// Replaces the danmaku library's item time selector (a Kotlin lambda), inlined under another name: the key the data window's upper bound is searched by.
package unnamed;

public final class UpperTimeKey {
    public static final UpperTimeKey INSTANCE = new UpperTimeKey();

    public Object select(Object item) {
        return ((DanmakuItem) item).data.time;
    }
}
