/*
 * Fills an accessibility node for one of three widget roles chosen by kind: kinds 0 and 1 become a
 * spinner that opens a popup, kind 2 a progress bar, and every other kind a seek bar offering the
 * set-progress action. The two bar roles read value, minText and maxText from the data record and
 * report them as a range; only the seek bar accepts a percentage value. When data has no value,
 * only the class name and action are set.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class SliderSemanticsDelegate extends AccessibilityDelegateBase {
    public final int kind;

    public SliderSemanticsDelegate(int kind) {
        super(5);
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo node, MessageRecord data) {
        // Infinite bounds stand for an unknown minimum or maximum, and they are kept when the text
        // is missing or does not parse.
        float maxValue = Float.POSITIVE_INFINITY;
        float minValue = Float.NEGATIVE_INFINITY;
        float progress;

        switch (this.kind) {
            case 0:
                node.setClassName("android.widget.Spinner");
                node.setCanOpenPopup(true);
                break;
            case 1:
                node.setClassName("android.widget.Spinner");
                node.setCanOpenPopup(true);
                break;
            case 2:
                node.setClassName("android.widget.ProgressBar");
                // Without a current value, the node gets its class name but no range info.
                if (data.value == null) {
                    return;
                }

                String minText = data.minText;
                if (minText != null) {
                    try {
                        minValue = Float.parseFloat(minText);
                    } catch (NumberFormatException e) {
                        minValue = Float.NEGATIVE_INFINITY;
                    }
                }

                String maxText = data.maxText;
                if (maxText != null) {
                    try {
                        maxValue = Float.parseFloat(maxText);
                    } catch (NumberFormatException e) {
                        maxValue = Float.POSITIVE_INFINITY;
                    }
                }

                // Reported as range type 1, the float type; for example, "12.5" with bounds "0"
                // and "100" gives a range of 0 to 100 at 12.5.
                try {
                    progress = Float.parseFloat(data.value);
                    node.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, minValue, maxValue, progress));
                } catch (NumberFormatException e) {
                    if (Build.VERSION.SDK_INT >= 36) {
                        node.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(3, 0.0F, 0.0F, 0.0F));
                    } else {
                        node.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, 0.0F, 0.0F, 0.0F));
                    }
                }
                break;
            default:
                node.setClassName("android.widget.SeekBar");
                node.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS);
                if (data.value == null) {
                    return;
                }

                String minText2 = data.minText;
                if (minText2 != null) {
                    try {
                        minValue = Float.parseFloat(minText2);
                    } catch (NumberFormatException e) {
                        minValue = Float.NEGATIVE_INFINITY;
                    }
                } else {
                    minValue = Float.NEGATIVE_INFINITY;
                }

                String maxText2 = data.maxText;
                if (maxText2 != null) {
                    try {
                        maxValue = Float.parseFloat(maxText2);
                    } catch (NumberFormatException e) {
                        maxValue = Float.POSITIVE_INFINITY;
                    }
                } else {
                    maxValue = Float.POSITIVE_INFINITY;
                }

                try {
                    String currentVal = data.value;
                    boolean isPercent = false;

                    // A trailing % is stripped before parsing, so "40%" parses as 40.
                    if (currentVal != null && currentVal.endsWith("%")) {
                        isPercent = true;
                    }

                    float rawFloat = Float.parseFloat(isPercent ? currentVal.substring(0, currentVal.length() - 1) : currentVal);
                    progress = rawFloat;

                    // a percentage is mapped into the min..max range when both bounds are known
                    if (isPercent && maxValue != Float.POSITIVE_INFINITY && minValue != Float.NEGATIVE_INFINITY) {
                        // With bounds 0 and 10, "50%" hands lerp the fraction 0.5. If either bound
                        // is infinite, including a bound parsed from "Infinity" or "-Infinity",
                        // the bare number such as 50 becomes the progress.
                        progress = HashUtil.lerp(maxValue, minValue, rawFloat / 100.0F, minValue);
                    }

                    node.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, minValue, maxValue, progress));
                } catch (NumberFormatException e) {
                    if (Build.VERSION.SDK_INT >= 36) {
                        node.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(3, 0.0F, 0.0F, 0.0F));
                    } else {
                        node.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, 0.0F, 0.0F, 0.0F));
                    }
                }
        }

    }
}
