// Replaces androidx.core's AccessibilityNodeInfoCompat, inlined under another name: the platform node info it wraps.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeHandle {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeHandle(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
