// Replaces a renamed kotlin.collections facade (MutableCollection.addAll(Iterable)): hands on to
// Kotlin's own.
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class ListAppender {
    public static boolean addAll(Iterable elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }
}
