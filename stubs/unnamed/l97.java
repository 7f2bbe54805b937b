// Replaces renamed Kotlin and Compose helpers merged under one name (listOf, throwIndexOverflow, Compose's toStringAsFixed); hands on to Kotlin's own.
package unnamed;

import java.util.List;

public final class l97 {
    public static List W(int element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static List X(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static void u0() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** The value with one decimal place, as a size prints it. */
    public static String w0(float value) {
        return String.valueOf(Math.round(value * 10.0f) / 10.0f);
    }
}
