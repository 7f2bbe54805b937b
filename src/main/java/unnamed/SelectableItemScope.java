/*
 * Stores SelectableItem's text, selection and enabled flags, height and click task, and calls it
 * again with them and the caller's composer on invoke.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeSettingsComponents.SelectableItem with the arguments of its last composition. */
public final class SelectableItemScope implements SuspendFunction2 {
    public final String text;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final float height;
    public final Task onClick;
    public final int changed;

    public SelectableItemScope(String text, boolean isSelected, boolean isEnabled, float height, Task onClick, int changed) {
        this.text = text;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.height = height;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the stored mask is used: its lowest bit is set, so 8 becomes 9, and the result is
        // passed through Objects2.updateFlags. Unlike SectionHeader, no defaults mask is passed.
        ComposeSettingsComponents.SelectableItem(text, isSelected, isEnabled, height, onClick, (Composer) composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
