// Replaces libgdx's Array as the danmaku engine's entity system uses it, inlined under another name: a growable list with a public size.
package unnamed;

import java.util.Arrays;

public final class ItemArray implements Iterable<Object> {
    public Object[] items = new Object[16];
    public int size;

    public void add(Object value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(8, size * 2));
        }
        items[size++] = value;
    }

    public Object get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        return items[index];
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    @Override
    public ItemArrayIterator iterator() {
        return new ItemArrayIterator(this);
    }
}
