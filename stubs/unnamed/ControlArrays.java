// Replaces androidx.collection's MutableScatterMap under another name: an open-addressing hash map whose control bytes (below 0x80 for a used slot) callers scan in groups of eight.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Parallel arrays hold each slot's key, value and control byte; a key's hash picks the start slot,
 * and get, put and remove step one slot at a time, wrapping with a modulo, unlike the library,
 * which masks with the capacity and probes a group of eight at a time.
 */
public final class ControlArrays {
    private static final int EMPTY = 0x80;
    private static final int DELETED = 0xFE;

    public Object[] keys;
    public Object[] slots;
    public long[] controls;
    private int size;
    private int deleted;

    public ControlArrays() {
        this(6);
    }

    public ControlArrays(int initialCapacity) {
        int capacity = 7;
        // Capacity is a power of two less one, kept at most 7/8 full.
        while (capacity - capacity / 8 < initialCapacity) {
            capacity = capacity * 2 + 1;
        }
        init(capacity);
    }

    private void init(int capacity) {
        keys = new Object[capacity];
        slots = new Object[capacity];
        // Enough groups that the scan (8 slots a group, 7 in the last) covers every slot.
        controls = new long[(capacity + 15) / 8];
        // The bytes past the last slot stay empty here and are never written. The library instead
        // puts a sentinel byte (0xFF) right after the last slot and keeps the bytes after it a
        // copy of the first group's.
        Arrays.fill(controls, 0x8080808080808080L);
        size = 0;
        deleted = 0;
    }

    private int control(int i) {
        return (int) (controls[i >> 3] >>> ((i & 7) << 3)) & 0xFF;
    }

    private void setControl(int i, int value) {
        int shift = (i & 7) << 3;
        controls[i >> 3] = (controls[i >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private static int hash(Object key) {
        int h = Objects.hashCode(key) * -862048943;
        return h ^ (h << 16);
    }

    private int indexOf(Object key) {
        int capacity = keys.length;
        int h = hash(key);
        int i = (h >>> 7) % capacity;
        for (int n = 0; n < capacity; n++, i = (i + 1) % capacity) {
            int c = control(i);
            if (c == EMPTY) {
                return -1;
            }
            if (c == (h & 0x7F) && Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int size() {
        return size;
    }

    public Object get(Object key) {
        int i = indexOf(key);
        return i < 0 ? null : slots[i];
    }

    public Object put(Object key, Object value) {
        int i = indexOf(key);
        if (i >= 0) {
            Object old = slots[i];
            slots[i] = value;
            return old;
        }
        if (size + deleted + 1 > keys.length - keys.length / 8) {
            Object[] oldKeys = keys;
            Object[] oldSlots = slots;
            long[] oldControls = controls;
            init(size + 1 > keys.length - keys.length / 8 ? keys.length * 2 + 1 : keys.length);
            for (int j = 0; j < oldKeys.length; j++) {
                if (((oldControls[j >> 3] >>> ((j & 7) << 3)) & 0xFF) < EMPTY) {
                    put(oldKeys[j], oldSlots[j]);
                }
            }
        }
        int capacity = keys.length;
        int h = hash(key);
        i = (h >>> 7) % capacity;
        while (control(i) < EMPTY) {
            i = (i + 1) % capacity;
        }
        if (control(i) == DELETED) {
            deleted--;
        }
        setControl(i, h & 0x7F);
        keys[i] = key;
        slots[i] = value;
        size++;
        return null;
    }

    public Object remove(Object key) {
        int i = indexOf(key);
        if (i < 0) {
            return null;
        }
        Object old = slots[i];
        setControl(i, DELETED);
        keys[i] = null;
        slots[i] = null;
        size--;
        deleted++;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ControlArrays) || ((ControlArrays) other).size != size) {
            return false;
        }
        ControlArrays map = (ControlArrays) other;
        for (int i = 0; i < keys.length; i++) {
            if (control(i) < EMPTY && !Objects.equals(slots[i], map.get(keys[i]))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < keys.length; i++) {
            if (control(i) < EMPTY) {
                hash += Objects.hashCode(keys[i]) ^ Objects.hashCode(slots[i]);
            }
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < keys.length; i++) {
            if (control(i) < EMPTY) {
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                sb.append(keys[i]).append('=').append(slots[i]);
            }
        }
        return sb.append('}').toString();
    }
}
