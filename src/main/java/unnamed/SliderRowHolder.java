/*
 * Holds every argument of one SettingsComposablesKt.showColorSlider call, so invoke can compose
 * that slider row again with the same inputs and the composer it is handed.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restarts SettingsComposablesKt.showColorSlider with the arguments of its last composition.
 */
public final class SliderRowHolder implements SuspendFunction2 {
    public final String title;
    public final float value;
    public final SliderRange range;
    public final String subtitle;
    public final Task onChange;
    public final ActionFunction2 onValueChanged;
    public final int flags;

    public SliderRowHolder(String title, float value, SliderRange range, String subtitle, Task onChange, ActionFunction2 onValueChanged, int flags) {
        this.title = title;
        this.value = value;
        this.range = range;
        this.subtitle = subtitle;
        this.onChange = onChange;
        this.onValueChanged = onValueChanged;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is ignored: the stored flags get bit 1 ORed in and then go through
        // CertUtil.updateChangedFlags.
        SettingsComposablesKt.showColorSlider(title, value, range, subtitle, onChange, onValueChanged, (Composer) composer, CertUtil.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
