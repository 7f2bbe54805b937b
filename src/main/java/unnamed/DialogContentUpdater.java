/*
 * Captures every argument of one dialog content composition: visibility, the Bounds state, anchor,
 * options, the selected entry and both callbacks. This lets the same dialog be drawn again from a
 * composer alone.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeUtils.drawDialogContent with the arguments of its last composition. */
public final class DialogContentUpdater implements SuspendFunction2 {
    public final boolean visible;
    public final Bounds state;
    public final long anchor;
    public final java.util.List options;
    public final String selected;
    public final ActionFunction2 onSelect;
    public final Task onDismiss;
    /**
     * The flags from the captured composition, read as this.changed in invoke.
     */
    public final int changed;
    public final int kind;

    public DialogContentUpdater(boolean visible, Bounds state, long anchor, java.util.List options, String selected, ActionFunction2 onSelect, Task onDismiss, int changed, int kind) {
        this.visible = visible;
        this.state = state;
        this.anchor = anchor;
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The parameter named changed shadows the field and is ignored. The stored flags are used
        // with bit 0 set.
        ComposeUtils.drawDialogContent(visible, state, anchor, options, selected, onSelect, onDismiss, (Composer) composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
