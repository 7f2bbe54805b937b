/*
 * Holds the arguments of one drawVideoInfo call so that invoke can run it again with whatever
 * composer it is handed.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeUtils.drawVideoInfo with the arguments of its last composition. */
public final class VideoInfoUpdater implements SuspendFunction2 {
    public final LaunchQualityOption option;
    public final boolean selected;
    public final Task onClick;
    public final int changed;
    public final int kind;

    public VideoInfoUpdater(LaunchQualityOption option, boolean selected, Task onClick, int changed, int kind) {
        this.option = option;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags come from the stored changed value, not from the second argument, with its
        // lowest bit set before Objects2.updateFlags receives them.
        ComposeUtils.drawVideoInfo(option, selected, onClick, (Composer) composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
