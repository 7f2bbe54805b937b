// Replaces Compose's LazyListScope: the lazy list builder records each run of items with its key, content type and content; showing them is the list layout's work (the UI engine, not here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyListScope {
    public final List<Interval> intervals = new ArrayList<>();

    public void items(int count, ActionFunction2 key, ActionFunction2 contentType, ComposableLambda content) {
        intervals.add(new Interval(count, key, contentType, content));
    }

    /** One item; bit 1 of mask leaves the key at its default, none. */
    public static void item(LazyListScope scope, Object key, ComposableLambda content, int mask) {
        Object itemKey = (mask & 1) != 0 ? null : key;
        scope.intervals.add(new Interval(1, itemKey == null ? null : index -> itemKey, null, content));
    }

    public static final class Interval {
        public final int count;
        public final ActionFunction2 key;
        public final ActionFunction2 contentType;
        public final ComposableLambda content;

        public Interval(int count, ActionFunction2 key, ActionFunction2 contentType, ComposableLambda content) {
            this.count = count;
            this.key = key;
            this.contentType = contentType;
            this.content = content;
        }
    }
}
