/*
 * Stores every argument of one NavigationItem call, including its changed and defaults flags. When
 * invoked with a composer, it calls NavigationItem again with them and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeSettingsComponents.NavigationItem with the arguments of its last composition. */
public final class NavigationItemScope implements SuspendFunction2 {
    public final String title;
    public final String subtitle;
    public final IconImage icon;
    public final boolean selected;
    public final long titleSize;
    public final long subtitleSize;
    public final boolean showBadge;
    public final boolean enabled;
    public final Boolean expanded;
    public final Task onClick;
    public final int changed;
    public final int defaults;

    public NavigationItemScope(String title, String subtitle, IconImage icon, boolean selected, long titleSize, long subtitleSize, boolean showBadge, boolean enabled, Boolean expanded, Task onClick, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.selected = selected;
        this.titleSize = titleSize;
        this.subtitleSize = subtitleSize;
        this.showBadge = showBadge;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument of invoke is not used. The stored flags, with bit 0 set, pass
        // through Objects2.updateFlags, and defaults is passed unchanged.
        ComposeSettingsComponents.NavigationItem(title, subtitle, icon, selected, titleSize, subtitleSize, showBadge, enabled, expanded, onClick, (Composer) composer, Objects2.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
