// Replaces Compose's LocalDensity under another name: the display's density.
package unnamed;

import android.content.res.Resources;

public final class gr0 {
    public static final ul1 h = new ul1(1, () -> new mc1(Resources.getSystem().getDisplayMetrics().density));
}
