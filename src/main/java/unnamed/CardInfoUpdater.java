/*
 * Holds the title, value, range, label, change handler and changed flags captured when the slider
 * was composed. invoke hands them all back unchanged with the composer it receives, so the
 * restarted call draws the same slider.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ranges.IntRange;

/** Restarts ComposeUtils.intSliderSetting with the arguments of its last composition. */
public final class CardInfoUpdater implements SuspendFunction2 {
    public final String title;
    public final int value;
    public final IntRange range;
    public final String label;
    public final ActionFunction2 onValueChange;
    public final int changed;

    public CardInfoUpdater(String title, int value, IntRange range, String label, ActionFunction2 onValueChange, int changed) {
        this.title = title;
        this.value = value;
        this.range = range;
        this.label = label;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is not read. The stored flags, with bit 0 set, go through
        // Objects2.updateFlags before the call.
        ComposeUtils.intSliderSetting(title, value, range, label, onValueChange, (Composer) composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
