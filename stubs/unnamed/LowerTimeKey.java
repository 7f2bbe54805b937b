// Replaces the danmaku library's item time selector (a Kotlin lambda), inlined under another name: the key the data window's lower bound is searched by.
package unnamed;

public final class LowerTimeKey {
    public static final LowerTimeKey INSTANCE = new LowerTimeKey();

    public Object select(Object item) {
        return ((DanmakuItem) item).data.time;
    }
}
