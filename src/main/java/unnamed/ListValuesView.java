/*
 * Presents the elements of an ObjectList as a java.util.Collection view. Reads, searches and
 * removals act directly on the backing list, and adding is refused. Membership tests use the
 * list's indexOf, and bulk operations walk the list by index, so a change made through the view
 * shows in the list at once.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ListValuesView implements Collection {
    public final ObjectList list;

    public ListValuesView(ObjectList list) {
        this.list = list;
    }

    /**
     * The view cannot add elements; callers must add through the list itself.
     */
    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        list.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return list.indexOf(o) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object o : collection) {
            if (!contains(o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ObjectListIterator(list, 1);
    }

    @Override
    public final boolean remove(Object o) {
        // Removes the single element at the index indexOf reports, so one call removes at most one
        // occurrence.
        ObjectListBase list = this.list;
        int index = list.indexOf(o);
        if (index >= 0) {
            list.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ObjectListBase list = this.list;
        int size = list.size;
        boolean changed = false;
        // After removeAt shifts later elements left, i and size are both stepped back so the
        // element moved into slot i is tested next; e.g. removing index 2 of 5 rechecks index 2
        // with size 4.
        for (int i = 0; i < size; i++) {
            if (collection.contains(list.get(i))) {
                list.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ObjectListBase list = this.list;
        int size = list.size;
        boolean changed = false;
        // Uses the same index rewind as removeAll, but drops the elements the given collection
        // does not contain.
        for (int i = 0; i < size; i++) {
            if (!collection.contains(list.get(i))) {
                list.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return list.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        ObjectListBase list = this.list;
        int size = list.size;
        // Follows the Collection contract: an array that is too small is replaced by a new one of
        // the same component type, and a larger one gets a null marker right after the last
        // element.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = list.get(i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        ObjectListBase list = this.list;
        int size = list.size;
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = list.get(i);
        }
        return array;
    }
}
