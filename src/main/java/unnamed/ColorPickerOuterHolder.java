/*
 * Keeps the title, selected color, expanded flag, click handler, color-change handler and flags
 * from the picker's composition. invoke passes them back to showColorPicker with the composer it
 * receives.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restarts SettingsComposablesKt.showColorPicker with the arguments of its last composition.
 */
public final class ColorPickerOuterHolder implements SuspendFunction2 {
    public final String title;
    public final String selectedColor;
    public final boolean expanded;
    public final Task onClick;
    public final ActionFunction2 onColorChanged;
    public final int flags;

    public ColorPickerOuterHolder(String title, String selectedColor, boolean expanded, Task onClick, ActionFunction2 onColorChanged, int flags) {
        this.title = title;
        this.selectedColor = selectedColor;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onColorChanged = onColorChanged;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is not read. The stored flags, with bit 0 set, pass through
        // CertUtil.updateChangedFlags before the call.
        SettingsComposablesKt.showColorPicker(title, selectedColor, expanded, onClick, onColorChanged, (Composer) composer, CertUtil.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
