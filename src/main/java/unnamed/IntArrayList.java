/*
 * Stores ints in a growable primitive array with a separate size count, exposing them as a boxed
 * List while getInt and appendInt avoid boxing. Each mutator calls ensureMutable before changing
 * anything, then checks indices against size rather than the array length. Elements live at
 * indices 0..size-1 and the rest of the array is spare capacity, so equals, hashCode, indexOf and
 * the copies only look at that prefix. Insertions and removals shift the tail with
 * System.arraycopy, and a full array is replaced by a larger one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends FreezableList implements RandomAccess, PrimitiveIntList {
    public static final int[] EMPTY_INTS = new int[0];
    /**
     * Shared empty instance backed by EMPTY_INTS and built with isMutable false.
     */
    public static final IntArrayList EMPTY = new IntArrayList(IntArrayList.EMPTY_INTS, 0, false);
    /**
     * Can be longer than size; slots from size on hold no elements and may keep stale values after
     * removals.
     */
    public int[] elements;
    public int size;

    public IntArrayList(int[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    /**
     * Inserts at i, where i equal to size appends. With spare room the tail shifts right in place;
     * when full, a larger array is built by copying the head and the tail around the gap. Example:
     * size 3, length 3, insert at 1 copies element 0 to slot 0 and elements 1..2 to slots 2..3,
     * leaving slot 1 for the value.
     */
    @Override
    public final void add(int i, Object obj) {
        // Unboxing happens before ensureMutable, so a null throws NullPointerException and a
        // non-Integer ClassCastException even on a frozen list.
        int intValue = (Integer) obj;
        ensureMutable();
        if (i < 0 || i > size) {
            ThrowHelper.indexOutOfBounds(TextConcat.pairMessage("Index:", i, size, ", Size:"));
            return;
        }
        int currentSize = size;
        int[] array = elements;
        if (currentSize < array.length) {
            int shifted = i + 1;
            System.arraycopy(array, i, array, shifted, currentSize - i);
        } else {
            int[] grown = new int[BuilderHelper.grownCapacity(array.length, 3, 2, 1, 10)];
            System.arraycopy(elements, 0, grown, 0, i);
            int shifted = i + 1;
            System.arraycopy(elements, i, grown, shifted, size - i);
            elements = grown;
        }
        elements[i] = intValue;
        size++;
        modCount++;
    }

    /**
     * Fast path only when the argument is another IntArrayList: its live elements are copied in
     * one block. Any other collection goes to the inherited addAll. An empty argument returns
     * false and leaves modCount unchanged.
     */
    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList other = (IntArrayList) collection;
        int added = other.size;
        if (added == 0) {
            return false;
        }
        int currentSize = size;
        // Rejects a sum past Integer.MAX_VALUE before adding, so newSize cannot wrap negative.
        if (Integer.MAX_VALUE - currentSize < added) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + added;
        int[] array = elements;
        if (newSize > array.length) {
            // Grows to exactly newSize, with no extra headroom.
            array = Arrays.copyOf(array, newSize);
            elements = array;
        }
        System.arraycopy(other.elements, 0, array, size, other.size);
        size = newSize;
        modCount++;
        return true;
    }

    public final int getInt(int i) {
        checkIndex(i);
        return elements[i];
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    /**
     * Returns a new mutable list with the same elements and a backing array of the given capacity,
     * which must be at least size; a smaller value goes to ArgumentErrors.fail. Arrays.copyOf pads
     * with zeros when capacity exceeds the current array, and capacity 0 (hence size 0) reuses
     * EMPTY_INTS.
     */
    @Override
    public final IntArrayList truncatedCopy(int capacity) {
        if (capacity >= size) {
            return new IntArrayList(capacity == 0 ? EMPTY_INTS : Arrays.copyOf(elements, capacity), size, true);
        }
        ArgumentErrors.fail();
        return null;
    }

    /**
     * Grows only when the array is full, then writes at index size and increments size.
     */
    public final void appendInt(int value) {
        ensureMutable();
        int currentSize = size;
        int[] array = elements;
        if (currentSize == array.length) {
            int[] grown = new int[BuilderHelper.grownCapacity(array.length, 3, 2, 1, 10)];
            System.arraycopy(elements, 0, grown, 0, size);
            elements = grown;
        }
        int[] target = elements;
        int position = size;
        size = position + 1;
        target[position] = value;
    }

    /**
     * Another IntArrayList is compared element by element over the first size entries only, so
     * spare capacity never affects the result; any other list goes to the inherited equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList other = (IntArrayList) obj;
        if (size != other.size) {
            return false;
        }
        int[] otherElements = other.elements;
        int i = 0;
        while (true) {
            if (i >= size) {
                return true;
            }
            if (elements[i] != otherElements[i]) {
                return false;
            }
            i++;
        }
    }

    @Override
    public final Object get(int i) {
        return Integer.valueOf(getInt(i));
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= size) {
            ThrowHelper.indexOutOfBounds(TextConcat.pairMessage("Index:", i, size, ", Size:"));
        }
    }

    /**
     * Uses the same 31-multiplier formula that List.hashCode applies to boxed Integers, so equal
     * contents hash alike. Example: [1, 2] gives 31*1+1 = 32, then 32*31+2 = 994.
     */
    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (result * 31) + elements[i];
        }
        return result;
    }

    /**
     * A null or non-Integer argument returns -1 without scanning; otherwise the first matching
     * index wins.
     */
    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = (Integer) obj;
            int count = size;
            for (int i = 0; i < count; i++) {
                if (elements[i] == intValue) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Shifts the tail left over the removed slot; removing the last element skips the copy and
     * only shrinks size.
     */
    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        int[] array = elements;
        int removed = array[i];
        int currentSize = size;
        if (i < currentSize - 1) {
            System.arraycopy(array, i + 1, array, i, currentSize - i - 1);
        }
        size--;
        modCount++;
        return removed;
    }

    /**
     * Moves elements from toIndex onward down to fromIndex. Example: size 5, fromIndex 1, toIndex
     * 3 copies the 2 elements at 3..4 to 1..2, and size becomes 3. Only the order of the two
     * indices is checked here; other bounds are left to System.arraycopy.
     */
    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex >= fromIndex) {
            int[] array = elements;
            System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
            size -= toIndex - fromIndex;
            modCount++;
            return;
        }
        ThrowHelper.indexOutOfBounds("toIndex < fromIndex");
    }

    /**
     * Replaces in place and returns the old value; modCount is untouched because the size does not
     * change.
     */
    @Override
    public final Object set(int i, Object obj) {
        int intValue = (Integer) obj;
        ensureMutable();
        checkIndex(i);
        int[] array = elements;
        int previous = array[i];
        array[i] = intValue;
        return previous;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final boolean add(Object obj) {
        appendInt((Integer) obj);
        return true;
    }
}
