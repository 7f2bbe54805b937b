// Replaces Compose's MutableVector (androidx.collection's object list), inlined under another name: a growable array whose content and size callers read directly.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class EventBuffer {
    public Object[] content = new Object[16];
    public int size;

    public EventBuffer() {
    }

    public EventBuffer(Object[] content) {
        this.content = content;
    }

    public boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = element;
        return true;
    }

    public Object get(int index) {
        return content[index];
    }

    public void addAll(EventBuffer other) {
        for (int i = 0; i < other.size; i++) {
            add(other.content[i]);
        }
    }

    /** Inserts the list's elements at index, in their order. */
    public void addAll(int index, List elements) {
        int count = elements.size();
        if (size + count > content.length) {
            content = Arrays.copyOf(content, Math.max(size + count, size * 2));
        }
        System.arraycopy(content, index, content, index + count, size - index);
        for (int i = 0; i < count; i++) {
            content[index + i] = elements.get(i);
        }
        size += count;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    /** Removes the first element equal to the given one; false when there is none. */
    public boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }

    private int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (CertUtil.equal(content[i], element)) {
                return i;
            }
        }
        return -1;
    }
}
