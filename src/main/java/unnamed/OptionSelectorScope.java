/*
 * Stores the options, selected index, enable check, item height and select callback of one
 * OptionSelector call, with its changed and defaults flags. Invoking it with a composer repeats
 * that call.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeSettingsComponents.OptionSelector with the arguments of its last composition. */
public final class OptionSelectorScope implements SuspendFunction2 {
    public final java.util.List options;
    public final int selectedIndex;
    public final Callback isOptionEnabled;
    public final float itemHeight;
    public final Callback onSelect;
    public final int changed;
    public final int defaults;

    public OptionSelectorScope(java.util.List options, int selectedIndex, Callback isOptionEnabled, float itemHeight, Callback onSelect, int changed, int defaults) {
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.isOptionEnabled = isOptionEnabled;
        this.itemHeight = itemHeight;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument of invoke is ignored. The stored flags, with bit 0 set, go through
        // Objects2.updateFlags, and defaults is passed as stored.
        ComposeSettingsComponents.OptionSelector(options, selectedIndex, isOptionEnabled, itemHeight, onSelect, (Composer) composer, Objects2.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
