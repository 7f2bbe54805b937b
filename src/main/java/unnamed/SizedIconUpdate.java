/*
 * Replays one icon call on a DisplayHelper: the kind chosen when the block was made picks which of
 * its draw methods runs. Every method gets the same stored modifier, size and colour, plus the
 * caller's composer. The changed mask is prepared once before the switch, so all branches see the
 * same value. Kinds 0 to 26 each name their own method; any other kind, negative or above 26,
 * falls to drawSizedIcon.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restarts the DisplayHelper icon that kind names (modifier, size, color) with the arguments of its last composition.
 */
public final class SizedIconUpdate implements SuspendFunction2 {
    /**
     * The helper whose method is called; a different kind on the same helper calls a different
     * method of it.
     */
    public final DisplayHelper helper;
    public final Modifier2 modifier;
    public final float size;
    /**
     * The colour travels as the long it was composed with and is handed on unchanged.
     */
    public final long color;
    public final int changed;
    /**
     * Fixed at construction: with kind 14, invoke calls drawScreenRotateIcon; with 27 or -1, it
     * calls drawSizedIcon.
     */
    public final int kind;

    public SizedIconUpdate(DisplayHelper helper, Modifier2 modifier, float size, long color, int changed, int kind) {
        this.helper = helper;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored mask gets its lowest bit set first, so 6 becomes 7. The result of
        // CertUtil.updateChangedFlags goes to whichever method the switch picks; the incoming
        // second argument is not read.
        int flags = CertUtil.updateChangedFlags(this.changed | 1);
        // Each case calls exactly one method and breaks, so no kind reaches two draw calls.
        switch (kind) {
            case 0:
                helper.drawLucideIconJ(modifier, size, color, (Composer) composer, flags);
                break;
            case 1:
                helper.drawLucideIconH(modifier, size, color, (Composer) composer, flags);
                break;
            case 2:
                helper.drawIconM2(modifier, size, color, (Composer) composer, flags);
                break;
            case 3:
                helper.drawIconQ2(modifier, size, color, (Composer) composer, flags);
                break;
            case 4:
                helper.drawIconL(modifier, size, color, (Composer) composer, flags);
                break;
            case 5:
                helper.drawIconO(modifier, size, color, (Composer) composer, flags);
                break;
            case 6:
                helper.drawIconZ(modifier, size, color, (Composer) composer, flags);
                break;
            case 7:
                helper.drawCupertinoIconG(modifier, size, color, (Composer) composer, flags);
                break;
            case 8:
                helper.drawLucideIconE(modifier, size, color, (Composer) composer, flags);
                break;
            case 9:
                helper.drawIconN(modifier, size, color, (Composer) composer, flags);
                break;
            case 10:
                helper.drawIconP(modifier, size, color, (Composer) composer, flags);
                break;
            case 11:
                helper.drawLucideIconF(modifier, size, color, (Composer) composer, flags);
                break;
            case 12:
                helper.drawIconQ(modifier, size, color, (Composer) composer, flags);
                break;
            case 13:
                helper.drawCupertinoIconI(modifier, size, color, (Composer) composer, flags);
                break;
            case 14:
                helper.drawScreenRotateIcon(modifier, size, color, (Composer) composer, flags);
                break;
            case 15:
                helper.drawIconE(modifier, size, color, (Composer) composer, flags);
                break;
            case 16:
                helper.drawIconV(modifier, size, color, (Composer) composer, flags);
                break;
            case 17:
                helper.drawIconJ2(modifier, size, color, (Composer) composer, flags);
                break;
            case 18:
                helper.drawIconS2(modifier, size, color, (Composer) composer, flags);
                break;
            case 19:
                helper.drawIconF(modifier, size, color, (Composer) composer, flags);
                break;
            case 20:
                helper.drawIconO2(modifier, size, color, (Composer) composer, flags);
                break;
            case 21:
                helper.drawIconP2(modifier, size, color, (Composer) composer, flags);
                break;
            case 22:
                helper.drawIconS(modifier, size, color, (Composer) composer, flags);
                break;
            case 23:
                helper.drawIconR(modifier, size, color, (Composer) composer, flags);
                break;
            case 24:
                helper.drawIconM(modifier, size, color, (Composer) composer, flags);
                break;
            case 25:
                helper.drawIconY(modifier, size, color, (Composer) composer, flags);
                break;
            case 26:
                helper.drawIconU(modifier, size, color, (Composer) composer, flags);
                break;
            // Reached by every kind outside 0 to 26, so an unexpected kind still calls a draw
            // method instead of doing nothing.
            default:
                helper.drawSizedIcon(modifier, size, color, (Composer) composer, flags);
                break;
        }
        // The result is always Unit, whichever branch ran.
        return Unit.INSTANCE;
    }
}
