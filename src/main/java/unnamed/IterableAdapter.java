/*
 * Presents one stored source object as an iterable, using kind to decide how the iterator is
 * obtained from it.
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter implements uj5 {

    public final int kind;
    public final Object source;

    public IterableAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // Kind 2 returns the stored iterator itself, so every call shares one cursor; any kind
        // outside 0–2 treats source as a String.
        return switch (kind) {
            case 0 -> ((Iterable<?>) source).iterator();
            case 1 -> ak5.Q((ca2) source);
            case 2 -> (Iterator<?>) source;
            default -> new ga3((String) source);
        };
    }

}
