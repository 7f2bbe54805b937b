// Replaces Compose's InfiniteTransition, inlined under another name: active asks its animations to refresh on the next frame.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class RunningTransition {
    public final MutableState active;

    public RunningTransition(MutableState active) {
        this.active = active;
    }
}
