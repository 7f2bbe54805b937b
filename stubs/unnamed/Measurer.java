// Replaces a lazy list's measurer, inlined under another name: its entries, the first one shown and how the visible ones are picked.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Measurer {
    public final List<LazyEntry> entries = new ArrayList<>();
    public int scrollOffset;
    public int visibleCount;

    public void offset(int delta) {
        scrollOffset += delta;
    }

    public int indexOf(Anchor anchor) {
        return anchor.index;
    }

    /** The entries shown from the given offset on; the two nulls are Kotlin defaults. */
    public static List visibleEntries(Measurer measurer, Object unused, int offset, Object unused2) {
        int from = Math.max(0, Math.min(offset, measurer.entries.size()));
        int to = Math.min(measurer.entries.size(), from + measurer.visibleCount);
        return new ArrayList<>(measurer.entries.subList(from, to));
    }
}
