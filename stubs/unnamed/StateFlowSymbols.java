// Replaces renamed kotlin.collections.setOf and kotlinx.coroutines' NULL symbol of StateFlow.
package unnamed;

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
}
