// Replaces renamed kotlin.collections.setOf, kotlinx.coroutines' NULL symbol of StateFlow and its timed dispatch.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class StateFlowSymbols {
    /** Stands for a null value where the state slot's null means "no value". */
    public static final Object NULL = new Object();

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    @SafeVarargs
    public static <T> Set<T> C(T... elements) {
        return SetsKt.setOf(elements);
    }

    /** Runs the callback on the main thread timeoutMs after the uptime {@code time}. */
    public static void scheduleDelayed(long time, DispatchCallback callback, long timeoutMs) {
        new Handler(Looper.getMainLooper()).postAtTime(callback, time + timeoutMs);
    }

    public static void scheduleDelayedOther(long time, DispatchCallback callback, long timeoutMs) {
        scheduleDelayed(time, callback, timeoutMs);
    }
}
