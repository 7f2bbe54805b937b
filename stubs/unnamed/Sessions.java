// Replaces an outside session helper, inlined under another name: merges responses into a CaptureManager.
package unnamed;

import android.util.LongSparseArray;

public final class Sessions {
    private Sessions() {
    }

    public static void merge(CaptureManager manager, LongSparseArray responses) {
        manager.responses = responses;
    }
}
