// Replaces Compose's Recomposer shutdown completion, inlined under another name: once the effect job ends, the close cause is kept and the recomposer is shut down.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecomposerCompletion implements Function1<Throwable, Unit> {
    public final Recomposer recomposer;
    public final Throwable error;

    /** The kind is not stored. */
    public RecomposerCompletion(Recomposer recomposer, Throwable error, int kind) {
        this.recomposer = recomposer;
        this.error = error;
    }

    @Override
    public Unit invoke(Throwable cause) {
        synchronized (recomposer.lock) {
            recomposer.closeCause = error != null ? error : cause;
            recomposer.workerState.setValue(WorkerState.ShutDown);
        }
        return Unit.INSTANCE;
    }
}
