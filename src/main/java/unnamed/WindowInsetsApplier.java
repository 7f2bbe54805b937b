/*
 * Caches inset data per inset type and dispatches it to subclass callbacks. The constructor
 * snapshots bounding and waterfall rects for each of ten single-bit types. setInsetsForTypes
 * stores one EdgeInsets into a ten-slot array for each set bit of a mask. applyInsets combines the
 * first two slots, using the window's own insets for any slot that is missing, and forwards stored
 * gesture and tappable insets to their hooks.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class WindowInsetsApplier {
    public EdgeInsets[] cachedInsets;
    /**
     * Both arrays are indexed through InsetTypes.indexOf, one slot per type bit.
     */
    public final Rect[][] boundingRects = new Rect[10][];
    public final Rect[][] waterfallRects = new Rect[10][];
    public final WindowInsetsCompat insets;

    public WindowInsetsApplier(WindowInsetsCompat insets) {
        this.insets = insets;
        cacheRects(insets);
    }

    public abstract WindowInsetsCompat getWindowInsets();

    public abstract void onCombinedInsets(EdgeInsets insets);

    public abstract void onImeInset(EdgeInsets imeInsets);

    public void onMandatorySystemGesturesInset(EdgeInsets mandatoryInsets) {
    }

    public void onSystemGesturesInset(EdgeInsets systemGesturesInsets) {
    }

    public void onTappableElementInset(EdgeInsets tappableInsets) {
    }

    public WindowInsetsApplier() {
        // The no-arg constructor wraps a null WindowInsetsCompat and snapshots rects from that.
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    // Type masks are single bits from 1 to 512; type 8 keeps no waterfall rects.
    public void cacheRects(WindowInsetsCompat insets) {
        int i = 1;
        while (i <= 512) {
            List<Rect> boundingList = insets.impl.getBoundingRects(i);
            int index = InsetTypes.indexOf(i);
            Rect[] rects = (Rect[]) boundingList.toArray(new Rect[boundingList.size()]);
            this.boundingRects[index] = rects;
            // Skipping this type leaves its slot in waterfallRects null.
            if (i != 8) {
                List<Rect> waterfallList = insets.impl.getWaterfallRects(i);
                this.waterfallRects[index] = (Rect[]) waterfallList.toArray(new Rect[waterfallList.size()]);
            }
            i <<= 1;
        }
    }

    public void setInsetsForTypes(int typeMask, EdgeInsets insets) {
        // The array is created lazily, so applyInsets does nothing until setInsetsForTypes has run
        // at least once.
        if (this.cachedInsets == null) {
            this.cachedInsets = new EdgeInsets[10];
        }
        // Example: typeMask 3 stores the same insets in the slots for types 1 and 2; bits above
        // 512 are ignored.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((typeMask & i) != 0) {
                this.cachedInsets[InsetTypes.indexOf(i)] = insets;
            }
        }
    }

    public final void applyInsets() {
        EdgeInsets secondInsets;
        EdgeInsets[] cached = this.cachedInsets;
        if (cached != null) {
            EdgeInsets first = cached[0];
            EdgeInsets second = cached[1];
            WindowInsetsCompat windowInsets = this.insets;
            // Slots 0 and 1 are read directly, and a missing one is replaced by the window's
            // insets for type 1 or type 2 before the two are combined.
            if (second == null) {
                secondInsets = windowInsets.impl.getInsets(2);
            } else {
                secondInsets = second;
            }
            onCombinedInsets(EdgeInsets.combine(first == null ? windowInsets.impl.getInsets(1) : first, secondInsets));
            // Only stored, non-null overrides reach these hooks, and their default implementations
            // do nothing.
            EdgeInsets systemGestures = this.cachedInsets[InsetTypes.indexOf(16)];
            if (systemGestures != null) {
                onSystemGesturesInset(systemGestures);
            }
            EdgeInsets mandatoryGestures = this.cachedInsets[InsetTypes.indexOf(32)];
            if (mandatoryGestures != null) {
                onMandatorySystemGesturesInset(mandatoryGestures);
            }
            EdgeInsets tappable = this.cachedInsets[InsetTypes.indexOf(64)];
            if (tappable != null) {
                onTappableElementInset(tappable);
            }
        }
    }
}
