/*
 * Makes accessibility services treat the view as a standard button.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public void onInitializeAccessibilityNodeInfo(
            View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // Set after the super call, so the default class name is replaced while the other node
        // fields filled in by the base delegate stay.
        accessibilityNodeInfo.setClassName("android.widget.Button");
    }
}
