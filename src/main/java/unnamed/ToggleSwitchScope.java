/*
 * The restart block runs ToggleSwitch again with the captured checked state.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeSettingsComponents.ToggleSwitch with the arguments of its last composition. */
public final class ToggleSwitchScope implements SuspendFunction2 {
    public final boolean checked;
    public final int changed;

    public ToggleSwitchScope(boolean checked, int changed) {
        this.checked = checked;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Uses the stored flags with the low bit set, not invoke's changed argument.
        ComposeSettingsComponents.ToggleSwitch(checked, (Composer) composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
