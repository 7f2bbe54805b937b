// Replaces a Compose node that runs a task per tracked entry, inlined under another name; resume and reset are plain stand-ins.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressHolder {
    public final ProgressTable table = new ProgressTable();
    public final CoroutineScope scope;
    public Object jobs;
    public ProgressSnapshot pending;

    public ProgressHolder(CoroutineScope scope) {
        this.scope = scope;
    }

    public CoroutineScope getScope() {
        return scope;
    }

    public void resume() {
    }

    public void reset() {
    }
}
