/*
 * Wraps a playback session's optional exit-context handles as one no-argument Task, and the index
 * fixed at construction decides which handle each call uses. Indexes 0 and 1 run an action and
 * return Unit, while 2 and any other value evaluate a condition and return its Boolean.
 */
package unnamed;

import kotlin.Unit;

public final class BranchingSupplier implements Task {
    public final int index;
    public final NativePlaybackSession owner;

    public BranchingSupplier(NativePlaybackSession owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    // The index selects which session hook to run (0, 1) or query (2, other).
    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: {
                // The handles are read fresh from the session on every call, so when the session
                // has none, actions are skipped and queries return false.
                ExitContextHandles jobs = this.owner.exitContextJob;
                if (jobs != null) {
                    jobs.primaryAction.invoke();
                }
                break;
            }
            case 1: {
                ExitContextHandles jobs = this.owner.exitContextJob;
                if (jobs != null) {
                    jobs.secondaryAction.invoke();
                }
                break;
            }
            case 2: {
                ExitContextHandles jobs = this.owner.exitContextJob;
                // The condition's result is cast to Boolean, so a condition yielding any other
                // type throws ClassCastException here.
                return jobs != null ? ((Boolean) jobs.primaryCondition.invoke()).booleanValue() : false;
            }
            default: {
                ExitContextHandles jobs = this.owner.exitContextJob;
                return jobs != null ? ((Boolean) jobs.secondaryCondition.invoke()).booleanValue() : false;
            }
        }
        return Unit.INSTANCE;
    }
}
