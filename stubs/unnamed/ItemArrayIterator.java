// Replaces libgdx's Array.ArrayIterator as the danmaku engine's entity system uses it, inlined under another name.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ItemArrayIterator implements Iterator<Object> {
    private final ItemArray array;
    private int index;

    public ItemArrayIterator(ItemArray array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.size;
    }

    @Override
    public Object next() {
        if (index >= array.size) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array.items[index++];
    }
}
