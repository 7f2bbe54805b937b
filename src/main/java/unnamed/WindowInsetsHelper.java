/*
 * Keeps per-type window insets in a ten-slot array, one slot for each single-bit type from 1 to
 * 512, indexed through `InsetTypes.indexOf`. At construction it copies the visible and touchable
 * rectangles for every type from an `InsetsInfo`. `setInsets` stores values, and `updateInsets`
 * then reports them to subclass hooks: combined bounds first, then the optional caption, system
 * and IME hooks. `updateInsets` does nothing until `setInsets` has been called at least once.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class WindowInsetsHelper {
    public InsetsValue[] insets;
    public final InsetsInfo info;
    public final Rect[][] visibleRects;
    public final Rect[][] touchableRects;

    public abstract InsetsInfo getInsetsInfo();

    public abstract void onAppliedInsets(InsetsValue value);

    public abstract void onBoundsChanged(InsetsValue value);

    public WindowInsetsHelper() {
        // Builds its `InsetsInfo` from a null source.
        this(new InsetsInfo((InsetsInfo) null));
    }

    public WindowInsetsHelper(InsetsInfo info) {
        this.info = info;
        // Ten slots, one for each of the single-bit types 1 through 512.
        this.visibleRects = new Rect[10][];
        this.touchableRects = new Rect[10][];
        collectRects(info);
    }

    public final void updateInsets() {
        InsetsValue[] insets = this.insets;
        if (insets != null) {
            InsetsValue first = insets[0];
            InsetsValue second = insets[1];
            InsetsInfo info = this.info;
            if (second == null) {
                // Slots 0 and 1 that were never set fall back to the info's insets for types 2 and
                // 1, so `onBoundsChanged` always gets a combined value.
                second = info.impl.insetsOf(2);
            }
            if (first == null) {
                first = info.impl.insetsOf(1);
            }
            onBoundsChanged(InsetsValue.combine(first, second));
            // Types 16, 32 and 64 are reported only if a value was stored for them; unset slots
            // skip their hooks.
            InsetsValue fourth = this.insets[InsetTypes.indexOf(16)];
            if (fourth != null) {
                onCaptionInsets(fourth);
            }
            InsetsValue fifth = this.insets[InsetTypes.indexOf(32)];
            if (fifth != null) {
                onSystemInsets(fifth);
            }
            InsetsValue sixth = this.insets[InsetTypes.indexOf(64)];
            if (sixth != null) {
                onImeInsets(sixth);
            }
        }
    }

    public void onCaptionInsets(InsetsValue value) {
    }

    public void onImeInsets(InsetsValue value) {
    }

    public void onSystemInsets(InsetsValue value) {
    }

    public void collectRects(InsetsInfo info) {
        for (int type = 1; type <= 512; type <<= 1) {
            List visible = info.impl.visibleRectsOf(type);
            int index = InsetTypes.indexOf(type);
            Rect[] rects = (Rect[]) visible.toArray(new Rect[visible.size()]);
            this.visibleRects[index] = rects;
            // Type 8 gets no touchable rectangles, so its `touchableRects` slot stays null while
            // its `visibleRects` slot is filled.
            if (type != 8) {
                List touchable = info.impl.touchableRectsOf(type);
                Rect[] touchableArray = (Rect[]) touchable.toArray(new Rect[touchable.size()]);
                this.touchableRects[index] = touchableArray;
            }
        }
    }

    /**
     * Stores the same value in every slot whose bit is set in `mask`; a mask of 5 fills the slots
     * for types 1 and 4. Bits above 512 are ignored.
     */
    public void setInsets(int mask, InsetsValue value) {
        if (this.insets == null) {
            // The array is created on first use, which is what makes `updateInsets` start
            // reporting.
            this.insets = new InsetsValue[10];
        }
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((mask & bit) != 0) {
                this.insets[InsetTypes.indexOf(bit)] = value;
            }
        }
    }
}
