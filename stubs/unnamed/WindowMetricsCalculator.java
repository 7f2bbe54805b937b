// Replaces androidx.window's bounds-helper lookup: the one bounds helper this app has.
package unnamed;

public final class WindowMetricsCalculator {
    public static BoundsProvider getOrCreate() {
        return (BoundsProvider) WindowMetricsProvider.INSTANCE;
    }
}
