// Replaces androidx.collection's MutableObjectList, inlined under another name: a growable array whose elements and size callers read directly.
package unnamed;

public final class ObjectList {
    public Object[] elements = new Object[16];
    public int size;

    public Object removeAt(int index) {
        Object removed = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[--size] = null;
        return removed;
    }
}
