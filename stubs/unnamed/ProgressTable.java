// Replaces androidx.collection's MutableScatterMap layout as Compose inlines it: slots and their control words.
package unnamed;

import java.util.Arrays;

public final class ProgressTable {
    // 0x80 in every control byte marks an empty slot.
    private static final long EMPTY = 0x8080808080808080L;

    public Object[] elements = new Object[0];
    public long[] metadata = new long[] {EMPTY};

    public void clear() {
        Arrays.fill(elements, null);
        Arrays.fill(metadata, EMPTY);
    }
}
