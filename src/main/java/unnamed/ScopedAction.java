/*
 * Deferred composable call whose target depends on the constructor used. The three-argument form,
 * mode 0, renders ScopedContent with the owner and value. The two-argument form, mode 1, calls
 * ComposeHelpers.emptyBox with value as its change mask. The Integer argument is only unboxed.
 */
package unnamed;

import kotlin.Unit;

public final class ScopedAction implements SuspendFunction2 {
    public final Modifier2 owner;
    public final int value;
    public final int mode;

    /**
     * The middle int is discarded; choosing this overload is what selects mode 0.
     */
    public ScopedAction(Modifier2 modifier, int ignored, int value) {
        this.mode = 0;
        this.owner = modifier;
        this.value = value;
    }

    public ScopedAction(Modifier2 modifier, int value) {
        this.mode = 1;
        this.owner = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        Integer changed = (Integer) p2;
        switch (this.mode) {
            case 0:
                changed.intValue();
                Composer composer2 = (Composer) composer;
                // In this branch value is an ordinary argument and the mask is always
                // updateFlags(1).
                ScopedContent.render(this.owner, composer2, Objects2.updateFlags(1), this.value);
                return Unit.INSTANCE;
            default:
                changed.intValue();
                Composer composer3 = (Composer) composer;
                ComposeHelpers.emptyBox(this.owner, composer3, Objects2.updateFlags(this.value | 1));
                return Unit.INSTANCE;
        }
    }
}
