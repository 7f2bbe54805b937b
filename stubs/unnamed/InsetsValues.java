// Replaces Compose's per-type window-insets values, inlined under another name: current, animation source and target, and maximum insets.
package unnamed;

import android.graphics.Insets;

public final class InsetsValues {
    public Insets insets = Insets.NONE;
    public Insets sourceInsets = Insets.NONE;
    public Insets targetInsets = Insets.NONE;
    public Insets maxInsets = Insets.NONE;
    public final Object sourceKey = new Object();
    public final Object targetKey = new Object();
    public final BooleanState animating = new BooleanState(Boolean.FALSE);
}
