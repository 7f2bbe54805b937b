/*
 * Holds one flag icon's last composition arguments and, when invoked, draws that icon again.
 * invoke casts its first argument to Composer and ignores its second. It calls drawIconL2 when
 * kind is 0 and drawIconT for any other kind.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restarts the DisplayHelper flag icon that kind names (modifier, size, color) with the arguments of its last composition.
 */
public final class FlagIconUpdate implements SuspendFunction2 {
    public final DisplayHelper helper;
    public final Modifier2 modifier;
    public final float size;
    public final long color;
    public final int changed;
    public final int kind;

    public FlagIconUpdate(DisplayHelper helper, Modifier2 modifier, float size, long color, int changed, int kind) {
        this.helper = helper;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags come from the stored changed value with its lowest bit set, passed through
        // CertUtil.updateChangedFlags. The invoke argument of the same name is not used.
        int flags = CertUtil.updateChangedFlags(this.changed | 1);
        switch (kind) {
            case 0:
                helper.drawIconL2(modifier, size, color, (Composer) composer, flags);
                break;
            default:
                helper.drawIconT(modifier, size, color, (Composer) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
