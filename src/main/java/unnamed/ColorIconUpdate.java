/*
 * Stores a DisplayHelper, a modifier, a color and changed flags. invoke redraws one icon with them
 * on the composer it is given, and kind picks which helper method draws it.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restarts the DisplayHelper icon that kind names (modifier, color) with the arguments of its last composition.
 */
public final class ColorIconUpdate implements SuspendFunction2 {
    public final DisplayHelper helper;
    public final Modifier2 modifier;
    public final long color;
    public final int changed;
    public final int kind;

    public ColorIconUpdate(DisplayHelper helper, Modifier2 modifier, long color, int changed, int kind) {
        this.helper = helper;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is not read. The stored flags, with bit 0 set, are converted once by
        // CertUtil.updateChangedFlags for whichever branch runs.
        int flags = CertUtil.updateChangedFlags(this.changed | 1);
        // Kind 0 calls drawIconD, 1 drawIconC, 2 drawIconH2 and 3 drawInfoIcon; each passes the
        // same modifier, color, composer and flags.
        switch (kind) {
            case 0:
                helper.drawIconD(modifier, color, (Composer) composer, flags);
                break;
            case 1:
                helper.drawIconC(modifier, color, (Composer) composer, flags);
                break;
            case 2:
                helper.drawIconH2(modifier, color, (Composer) composer, flags);
                break;
            case 3:
                helper.drawInfoIcon(modifier, color, (Composer) composer, flags);
                break;
            // Every other kind value, negative ones included, falls through to drawMenuIcon.
            default:
                helper.drawMenuIcon(modifier, color, (Composer) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
