/*
 * Keeps the drawable and flags of one drawIcon call on a PlatformHelper, so the icon can be drawn
 * again by calling back into that owner.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Restarts PlatformHelper.drawIcon with the drawable and flags it last had. */
public final class DrawIconUpdater implements SuspendFunction2 {
    public final int changed;
    public final int kind;
    public final PlatformHelper owner;
    public final Drawable drawable;

    public DrawIconUpdater(int changed, int kind, PlatformHelper owner, Drawable drawable) {
        this.changed = changed;
        this.kind = kind;
        this.owner = owner;
        this.drawable = drawable;
    }

    public Object invoke(Object composer, Object force) {
        // Bit 0 is set on the stored flags, which then go through CertUtil.updateChangedFlags. The
        // force argument is not read.
        owner.drawIcon(drawable, (Composer) composer, CertUtil.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
