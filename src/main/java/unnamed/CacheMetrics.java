package unnamed;

import java.util.LinkedHashMap;

/**
 * Counters of one kernel's video cache (streams open, bypasses, retries, ISO memory bytes), by
 * name. Each call adds its delta; a gauge such as active_streams is recorded as +1 and -1.
 */
public final class CacheMetrics {
    private final LinkedHashMap<String, Long> counters = new LinkedHashMap<>();

    public final synchronized void record(long delta, String name) {
        Long current = counters.get(name);
        counters.put(name, (current != null ? current : 0L) + delta);
    }

    public final void increment(long delta, String name) {
        record(delta, name);
    }

    public final void add(long delta, String name) {
        record(delta, name);
    }

    /** A copy, for the cache stats that the app's cache page reads. */
    public final synchronized LinkedHashMap<String, Long> snapshot() {
        return new LinkedHashMap<>(counters);
    }
}
