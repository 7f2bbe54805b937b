// Replaces an outside capture manager, inlined under another name: keeps the last responses merged into it.
package unnamed;

import android.util.LongSparseArray;

public final class CaptureManager {
    public LongSparseArray responses;
}
