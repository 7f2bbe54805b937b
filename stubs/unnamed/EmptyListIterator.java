// Replaces Kotlin's EmptyIterator under another name: hands on to java.util's empty list iterator.
package unnamed;

import java.util.Collections;
import java.util.ListIterator;

public final class EmptyListIterator {
    public static final ListIterator<Object> INSTANCE = Collections.emptyListIterator();
}
