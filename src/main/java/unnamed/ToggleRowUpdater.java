/*
 * The restart block runs switchSetting again with the captured title, state and callback.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeUtils.switchSetting with the arguments of its last composition. */
public final class ToggleRowUpdater implements SuspendFunction2 {
    public final String title;
    public final boolean checked;
    public final ActionFunction2 onCheckedChange;
    public final int changed;
    /**
     * Kept as the object was made; invoke never reads it.
     */
    public final int kind;

    public ToggleRowUpdater(String title, boolean checked, ActionFunction2 onCheckedChange, int changed, int kind) {
        this.title = title;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags get their low bit set; invoke's changed argument is unused.
        ComposeUtils.switchSetting(title, checked, onCheckedChange, (Composer) composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
