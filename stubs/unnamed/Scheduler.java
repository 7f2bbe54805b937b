// Stand-in for the danmaku library's scheduler, inlined under another name: it holds the work cache that a teardown cancels and clears.
package unnamed;

import java.util.ArrayDeque;

public final class Scheduler {
    public final Cache cache = new Cache();

    public static final class Cache {
        public volatile boolean cancelled;
        public final ArrayDeque<Object> pending = new ArrayDeque<>();

        public void clear() {
            pending.clear();
        }
    }
}
