// Replaces a renamed kotlin.collections facade (Array.toSet): hands on to Kotlin's own.
package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class Essentials {
    public static Set asSet(Object[] elements) {
        return ArraysKt.toSet(elements);
    }
}
