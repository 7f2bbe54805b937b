/*
 * A Compose restart block. When its scope is invalidated, the runtime calls invoke with the
 * composer, and SwitchItem runs again with the captured title, flags and callback.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeSettingsComponents.SwitchItem with the arguments of its last composition. */
public final class SwitchItemScope implements SuspendFunction2 {
    public final String title;
    public final boolean checked;
    public final boolean showBadge;
    public final boolean enabled;
    public final Callback onCheckedChange;
    public final int changed;
    public final int defaults;

    public SwitchItemScope(String title, boolean checked, boolean showBadge, boolean enabled, Callback onCheckedChange, int changed, int defaults) {
        this.title = title;
        this.checked = checked;
        this.showBadge = showBadge;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the stored flags are used; invoke's own changed argument is ignored. The low bit is
        // set as the restart convention asks, and defaults passes through unchanged, so defaulted
        // parameters stay defaulted.
        ComposeSettingsComponents.SwitchItem(title, checked, showBadge, enabled, onCheckedChange, (Composer) composer, Objects2.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
