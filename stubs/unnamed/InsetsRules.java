// Replaces Compose's window-insets rulers, inlined under another name: the inset types and how a value is recorded.
package unnamed;

import android.graphics.Insets;

public final class InsetsRules {
    public static final InsetsRule DEFAULT = new InsetsRule();
    public static final InsetsSide[] SIDES = {
            new SideInsets("statusBars", "statusBarsMax"),
            new SideInsets("navigationBars", "navigationBarsMax"),
            new SideInsets("ime", "imeMax")
    };

    /** Records the insets under the key, as distances from the edges of a width by height area. */
    public static void record(InsetsRecorder state, Object key, Insets insets, int width, int height) {
        state.put(key, new android.graphics.Rect(insets.left, insets.top, width - insets.right, height - insets.bottom));
    }
}
