/*
 * Walks a flat array of alternating key and value slots, moving two slots per call and returning a
 * pair, the key or the value according to the mode fixed at construction.
 */
package unnamed;

public final class ArrayIterator extends ArrayCursorBase {
    public final int mode;

    public ArrayIterator(int mode) {
        super();
        this.mode = mode;
    }

    // items are stored as key/value pairs; mode 0 yields pairs, 1 keys, others values
    @Override
    public final Object next() {
        int i = this.mode;
        if (i == 0) {
            int i2 = this.index;
            this.index = i2 + 2;
            return new SlotKey(this.items[i2], this.items[i2 + 1], 0);
        } else if (i == 1) {
            int i3 = this.index;
            this.index = i3 + 2;
            return this.items[i3];
        } else {
            int i4 = this.index;
            this.index = i4 + 2;
            // Values sit one slot after their key; for example, index 4 returns items[5] and
            // leaves index at 6.
            return this.items[i4 + 1];
        }
    }
}
