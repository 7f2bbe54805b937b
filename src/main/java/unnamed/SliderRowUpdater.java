/*
 * Keeps the arguments of one ComposeUtils.sliderSetting call, so invoke can compose that slider
 * row again with the composer it is handed.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeUtils.sliderSetting with the arguments of its last composition. */
public final class SliderRowUpdater implements SuspendFunction2 {
    public final String title;
    public final float value;
    public final SliderRange range;
    public final String label;
    public final ActionFunction2 onValueChange;
    public final int changed;

    public SliderRowUpdater(String title, float value, SliderRange range, String label, ActionFunction2 onValueChange, int changed) {
        this.title = title;
        this.value = value;
        this.range = range;
        this.label = label;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The parameter named changed hides the field, so this.changed is needed to read the
        // stored flags; bit 1 is ORed in before Objects2.updateFlags.
        ComposeUtils.sliderSetting(title, value, range, label, onValueChange, (Composer) composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
