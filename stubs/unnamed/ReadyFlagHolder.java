// Replaces an outside holder of a ready flag, inlined under another name: false until set.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ReadyFlagHolder {
    public final MutableStateFlow<Boolean> ready = StateFlowKt.MutableStateFlow(false);
}
