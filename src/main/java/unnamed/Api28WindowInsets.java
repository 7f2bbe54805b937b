/*
 * Adds display cutout support on top of ExtendedWindowInsetsImpl by reading cutout data from the
 * wrapped platform WindowInsets. Equality compares the platform insets, the cached insets and the
 * visibility flags. The hash uses only the platform insets, which stays consistent because equal
 * objects share equal platform insets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class Api28WindowInsets extends ExtendedWindowInsetsImpl {
    /**
     * Returns a new wrapper around platform insets with the cutout consumed, passing null as the
     * second argument to wrap.
     */
    @Override
    public InsetsCompat consumeDisplayCutout() {
        return InsetsCompat.wrap(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Api28WindowInsets)) {
            return false;
        }
        Api28WindowInsets api28WindowInsets = (Api28WindowInsets) obj;
        return Objects.equals(this.platformInsets, api28WindowInsets.platformInsets) && Objects.equals(this.cachedInsets, api28WindowInsets.cachedInsets) && WindowInsetsImpl.sameVisibility(this.visibilityFlags, api28WindowInsets.visibilityFlags);
    }

    @Override
    public DisplayCutoutWrapper getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // A platform result with no cutout yields null rather than an empty wrapper.
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutWrapper(displayCutout);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }

    public Api28WindowInsets(InsetsCompat owner, WindowInsets windowInsets) {
        super(owner, windowInsets);
    }

    public Api28WindowInsets(InsetsCompat owner, Api28WindowInsets api28WindowInsets) {
        super(owner, api28WindowInsets);
    }
}
