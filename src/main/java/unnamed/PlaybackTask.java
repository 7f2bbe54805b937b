/*
 * Captures every argument of a DurationUtil.render call so the call can be replayed. invoke takes
 * a Composer and an Integer, ignores the Integer's value, and calls render with the stored
 * arguments plus that composer. Only the two flag words are adjusted on the way.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;

public final class PlaybackTask implements SuspendFunction2 {
    public final Scope scope;
    public final Modifier2 modifier;
    public final FormatSpec format;
    public final ActionFunction2 callback;
    public final int mode;
    public final boolean enabled;
    public final int maxCount;
    public final int minCount;
    public final Map extras;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed flags get bit 1 set before CertUtil.normalize, while defaults are
        // normalized as stored; both go to render as its final two arguments.
        int changedFlags = CertUtil.normalize(this.changed | 1);
        int defaultFlags = CertUtil.normalize(this.defaults);
        DurationUtil.render(this.scope, this.modifier, this.format, this.callback, this.mode, this.enabled, this.maxCount, this.minCount, this.extras, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }

    public PlaybackTask(Scope scope, Modifier2 modifier, FormatSpec format, ActionFunction2 callback, int mode, boolean enabled, int maxCount, int minCount, Map extras, int changed, int defaults) {
        this.scope = scope;
        this.modifier = modifier;
        this.format = format;
        this.callback = callback;
        this.mode = mode;
        this.enabled = enabled;
        this.maxCount = maxCount;
        this.minCount = minCount;
        this.extras = extras;
        this.changed = changed;
        this.defaults = defaults;
    }
}
