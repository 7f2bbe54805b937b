/*
 * Wraps platform WindowInsets and builds an InsetsValue from the four platform stable-inset
 * getters on first request, then caches it. Consume calls delegate to the platform object and
 * rewrap the result with InsetsCompat.wrap. The copy constructor carries the cached value over.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsWrapper extends BaseInsetsImpl {
    public InsetsValue stableInsets;

    public InsetsWrapper(InsetsCompat compat, WindowInsets windowInsets) {
        super(compat, windowInsets);
        this.stableInsets = null;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        return InsetsCompat.wrap(this.platformInsets.consumeStableInsets(), null);
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.wrap(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final InsetsValue getStableInsets() {
        // Computed once and then reused; setStableInsets replaces the cached value, and setting it
        // to null makes the next call recompute from the platform.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = InsetsValue.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetsValue insetsValue) {
        this.stableInsets = insetsValue;
    }

    public InsetsWrapper(InsetsCompat compat, InsetsWrapper insetsWrapper) {
        super(compat, insetsWrapper);
        this.stableInsets = null;
        // Copies the source wrapper's cached value, which may still be null, in which case this
        // copy computes its own on demand.
        this.stableInsets = insetsWrapper.stableInsets;
    }
}
