/*
 * Holds the arguments of one danmaku settings panel composition, so the panel can be composed
 * again with exactly those values. Invoke takes the composer and forwards the stored state,
 * callbacks and flags.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeUtils.drawDanmakuSettings with the arguments of its last composition. */
public final class DanmakuSettingsUpdater implements SuspendFunction2 {
    public final boolean expanded;
    public final DanmakuSettings settings;
    public final ActionFunction2 onChange;
    public final Task onToggle;
    /**
     * The caller's change flags from that composition; invoke sets the low bit before forwarding
     * them.
     */
    public final int changed;

    public DanmakuSettingsUpdater(boolean expanded, DanmakuSettings settings, ActionFunction2 onChange, Task onToggle, int changed) {
        this.expanded = expanded;
        this.settings = settings;
        this.onChange = onChange;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second parameter is not read. The stored flags, with bit 0 set, go through
        // Objects2.updateFlags first.
        ComposeUtils.drawDanmakuSettings(expanded, settings, onChange, onToggle, (Composer) composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
