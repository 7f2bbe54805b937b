/*
 * Indexed binary heap of long keys, with the smallest key under CertUtil.compare at the root. Each
 * key gets a fixed handle. keys and indexes are parallel heap arrays, and positions maps a handle
 * to its heap index. Free handles are chained through positions, starting at freeHead. The
 * slot-range methods reuse these fields with other types: indexes becomes a SlotRange list,
 * positions a map, and keys a SlotSet or XmlPullParser. An instance may only call methods that
 * match what its fields hold, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class IndexedHeap {
    public int size;
    public int freeHead;
    public Object keys;
    public Object indexes;
    public Object positions;

    /**
     * Returns the handle for the new key. The handle stays valid while the key moves, because swap
     * keeps positions[handle] equal to the key's heap index.
     */
    public int insert(long key) {
        int free = this.size;
        long[] array = (long[]) this.keys;
        int[] indexes = (int[]) this.indexes;

        // When full, both heap arrays double together, so they stay parallel.
        if (free + 1 > array.length) {
            int len = array.length * 2;
            long[] resize = new long[len];
            int[] resizeIndexes = new int[len];

            ArrayCopy.copyLongs(array, resize, 0, 0, array.length);
            ArrayCopy.copyInts(0, 0, 14, indexes, resizeIndexes);
            array = resize;
            indexes = resizeIndexes;
            this.keys = array;
            this.indexes = indexes;
        }

        this.size = free + 1;

        int[] positions = (int[]) this.positions;

        // freeHead past the end means every existing handle is in use.
        if (this.freeHead >= positions.length) {
            int len = positions.length * 2;
            int[] resize = new int[len];

            // each free slot links to the next one
            for (int i = 0; i < len; i++) {
                resize[i] = i + 1;
            }
            // Old entries are copied over the front, so only the new slots keep their links to the
            // next slot.
            ArrayCopy.copyInts(0, 0, 14, positions, resize);
            positions = resize;
            this.positions = resize;
        }

        free = this.freeHead;
        // Pops the free list: with positions [1,2,3,4] and freeHead 0, the handle is 0 and
        // freeHead becomes 1.
        this.freeHead = positions[free];

        // enqueue
        array = (long[]) this.keys;
        array[this.size - 1] = key;
        indexes = (int[]) this.indexes;
        indexes[this.size - 1] = free;
        // Overwriting the link takes this handle off the free list.
        positions[free] = this.size - 1;

        // bubble up
        int node = this.size - 1;
        while (node > 0) {
            // Equivalent to (node - 1) / 2: node 4 gives parent 1, and node 2 gives parent 0.
            int parent = ((node + 1) >> 1) - 1;
            long top = array[parent];
            // The loop stops when the parent is equal or smaller, so equal keys never move past
            // one another.
            if (CertUtil.compare(top, key) > 0) {
                this.swap(parent, node);
                node = parent;
            } else break;
        }

        return free;
    }

    public void clear2() {
        ArrayList<SlotRange> list = (ArrayList<SlotRange>) indexes;
        list.clear();
        // After the reset the list holds one SlotRange built from size and freeHead.
        list.add(new SlotRange(this.size, this.freeHead, 4));
        ((LinkedHashMap) this.positions).clear();
    }

    /**
     * Finds the first range that sat accepts, then extends through the ranges that follow until
     * the span from the run's first start to the current end reaches minTaskSlots. It returns that
     * run, or an empty list if none qualifies. Example: accepted ranges 0–2 and 2–5 with
     * minTaskSlots 4 give spans 2, then 5, so both ranges are returned.
     */
    public List findFirst(int minTaskSlots, UnaryFunction sat) {
        ArrayList<SlotRange> cache = (ArrayList<SlotRange>) indexes;

        if (cache.isEmpty()) {
            return Collections.EMPTY_LIST;
        }

        // find the first satisfying slot
        int clusterStart = -1;
        for (int i = 0, end = cache.size(); i < end; i++) {
            SlotRange progress = cache.get(i);
            // sat must return a Boolean; a null result throws on unboxing.
            Boolean isBelowThreshold = (Boolean) sat.invoke(progress.value);
            if (isBelowThreshold) {
                clusterStart = i;
                break;
            }
        }

        int start = clusterStart;
        int i = clusterStart;
        // The i >= 0 check ends the search at once when no range was accepted, since clusterStart
        // stays -1.
        while (i >= 0 && i < cache.size()) {
            int currentSlot = cache.get(start).start;
            int time = cache.get(i).end - currentSlot;

            if (time >= minTaskSlots) {
                return ListMerge.toList(cache.subList(start, i + 1));
            }
            i++;
            // unsatisfying slots restart the run after them
            while (i < cache.size() && !(Boolean) sat.invoke(cache.get(i).value)) {
                i++;
                start = i;
            }
        }

        return Collections.EMPTY_LIST;
    }

    public float getFloatAttribute(TypedArray a, String s, int index, float defaultValue) {
        boolean exists = XmlAttrs.hasAttribute((XmlPullParser) keys, s);
        float result = defaultValue;
        if (exists) {
            // The attribute's presence is checked on the parser held in keys; the TypedArray is
            // read only when the attribute exists.
            result = a.getFloat(index, defaultValue);
        }
        // Changing configurations are merged in even when the default is returned.
        this.addFlags(a.getChangingConfigurations());
        return result;
    }

    public void remove(SlotRange handle) {
        SlotSet refz = (SlotSet) keys;
        boolean removed = refz.remove(handle);
        if (removed) {
            // Once removed, the handle is marked with a null value and -1 bounds.
            handle.value = null;
            handle.start = -1;
            handle.end = -1;
        }
    }

    public void swap(int i, int j) {
        long[] keys = (long[]) this.keys;
        int[] indexes = (int[]) this.indexes;
        int[] positions = (int[]) this.positions;

        long key = keys[i];
        keys[i] = keys[j];
        keys[j] = key;

        int index = indexes[i];
        indexes[i] = indexes[j];
        indexes[j] = index;

        // Rewriting both handles' positions keeps positions[indexes[k]] == k after the swap.
        positions[indexes[i]] = i;
        positions[indexes[j]] = j;
    }

    public void addFlags(int flags) {
        // Bits accumulate by OR, so in this use size holds flags, not a count.
        this.size |= flags;
    }
}
