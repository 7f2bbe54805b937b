/*
 * Keeps the arguments of one PressableSettingsItem composition so that invoking it with a composer
 * runs that item again with the same title, subtitle, flags and click tasks. The first argument
 * must be a Composer, and the second argument is ignored in favour of the stored bits.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeSettingsComponents.PressableSettingsItem with the arguments of its last composition. */
public final class PressableSettingsItemScope implements SuspendFunction2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean showBadge;
    public final Task onClick;
    public final Task onLongClick;
    public final int changed;
    public final int defaults;

    public PressableSettingsItemScope(String title, String subtitle, boolean enabled, boolean showBadge, Task onClick, Task onLongClick, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.showBadge = showBadge;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored changed bits go back with their lowest bit set; defaults goes back as stored.
        ComposeSettingsComponents.PressableSettingsItem(title, subtitle, enabled, showBadge, onClick, onLongClick, (Composer) composer, Objects2.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
