/*
 * Holds the arguments of one drawIconR2 call so that the call can be run again later with a new
 * Composer. invoke passes the stored arguments on unchanged, except that the changed flags are
 * rewritten first.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableUpdateLambda implements SuspendFunction2 {
    public final DisplayHelper helper;
    public final Modifier2 modifier;
    public final float size;
    public final long color;
    public final int changed;
    public final int defaults;

    public ComposableUpdateLambda(DisplayHelper displayHelper, Modifier2 movableContentState, float f, long j, int i, int i2) {
        this.helper = displayHelper;
        this.modifier = movableContentState;
        this.size = f;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer. The Integer's value is never read; the cast
        // only checks its type.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always set on the stored flags, and the result goes through updateChangedFlags
        // before it is passed on.
        int flags = Objects2.updateChangedFlags(this.changed | 1);
        this.helper.drawIconR2(this.modifier, this.size, this.color, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
