/*
 * Adapts one of three sources to a Kotlin Sequence, chosen by kind: 0 is an Iterable, 1 is an
 * Iterator, and any other kind is a String iterated character by character.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements kotlin.sequences.Sequence {
    public final int kind;
    public final Object source;

    public IterableWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {

        switch (kind) {
            case 0:
                return ((Iterable) source).iterator();
            case 1:
                // The same Iterator is handed out on every call, so a second pass only sees what
                // the first one left.
                return (Iterator) source;
            default:
                return kotlin.text.StringsKt.iterator((String) source);
        }
    }
}
