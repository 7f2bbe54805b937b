/*
 * Presents an existing Object array as an indexed sequence; elementAt reads the array directly,
 * and EMPTY shares one zero-length array.
 */
package unnamed;

public final class ArrayBackedList extends IndexedIteratorBase {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);
    public final Object[] elements;

    public ArrayBackedList(Object[] objArr) {
        super(objArr.length, 0);
        this.elements = objArr;
    }

    @Override
    public final Object elementAt(int i) {
        return this.elements[i];
    }
}
