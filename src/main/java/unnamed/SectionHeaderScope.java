/*
 * Keeps SectionHeader's title, badge flag, nullable expanded state, click task and two masks, and
 * replays the call with them when invoked.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeSettingsComponents.SectionHeader with the arguments of its last composition. */
public final class SectionHeaderScope implements SuspendFunction2 {
    public final String title;
    public final boolean showBadge;
    public final Boolean expanded;
    public final Task onClick;
    public final int changed;
    public final int defaults;

    public SectionHeaderScope(String title, boolean showBadge, Boolean expanded, Task onClick, int changed, int defaults) {
        this.title = title;
        this.showBadge = showBadge;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The invoke parameter named changed shadows the field and is not read. this.changed, with
        // its lowest bit set, goes through Objects2.updateFlags, while defaults passes unchanged.
        ComposeSettingsComponents.SectionHeader(title, showBadge, expanded, onClick, (Composer) composer, Objects2.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
