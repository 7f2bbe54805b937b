/*
 * Caches the system-gesture, mandatory system-gesture and tappable-element insets read from the
 * platform WindowInsets. Each getter converts the platform value with InsetsValue.of on its first
 * call and returns the stored value after that, with null meaning not yet read. Both constructors
 * leave all three caches empty, so a copy re-reads its values from the platform.
 */
package unnamed;

import android.view.WindowInsets;

public class CachingWindowInsets extends Api28WindowInsets {
    /**
     * The fields are public, so a field that is left or reset to null is read again from the
     * platform on its next access.
     */
    public InsetsValue systemGestureInsets = null;
    public InsetsValue mandatorySystemGestureInsets = null;
    public InsetsValue tappableElementInsets = null;

    public CachingWindowInsets(WindowInsetsHolder windowInsetsHolder, WindowInsets windowInsets) {
        super(windowInsetsHolder, windowInsets);
    }

    public CachingWindowInsets(WindowInsetsHolder windowInsetsHolder, CachingWindowInsets cachingWindowInsets) {
        super(windowInsetsHolder, cachingWindowInsets);
    }

    /**
     * Stable insets passed in are discarded, because this override does nothing.
     */
    @Override
    public void setStableInsets(InsetsValue insetsValue) {
    }

    @Override
    public InsetsValue getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = InsetsValue.of(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public InsetsValue getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = InsetsValue.of(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public InsetsValue getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = InsetsValue.of(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public WindowInsetsHolder inset(int i, int i2, int i3, int i4) {
        // The result wraps a fresh platform inset with null as the second argument, so none of
        // this object's cached values carry over to it.
        return WindowInsetsHolder.wrap(this.platformInsets.inset(i, i2, i3, i4), null);
    }
}
