// Replaces androidx.core ViewCompat's per-view map of property animators (renamed).
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewCompatState() {}
}
