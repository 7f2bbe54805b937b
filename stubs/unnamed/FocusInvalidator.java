// Replaces Compose's FocusInvalidationManager, inlined under another name: the focus targets and event nodes waiting to be refreshed, and whether a refresh is scheduled.
package unnamed;

import androidx.collection.MutableScatterSet;

public final class FocusInvalidator {
    public final FocusTarget owner;
    public final MutableScatterSet<Object> pendingTargets = new MutableScatterSet<>(0);
    public final MutableScatterSet<Object> pendingEventNodes = new MutableScatterSet<>(0);
    public boolean scheduled;

    public FocusInvalidator(FocusTarget owner) {
        this.owner = owner;
    }
}
