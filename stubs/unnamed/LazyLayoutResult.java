// Replaces a lazy list's layout result, inlined under another name: the entries laid out and the total size.
package unnamed;

import java.util.List;

public final class LazyLayoutResult {
    public final List entries;
    public final int totalSize;

    public LazyLayoutResult(List entries, int totalSize) {
        this.entries = entries;
        this.totalSize = totalSize;
    }
}
