/*
 * Reacts to lifecycle events for a coroutine-driven component. Creation launches a task, start
 * opens a frame-clock latch and unpauses the coordinator, stop pauses it again, and destroy
 * disposes it. The coordinator's paused flag is only read and written while holding its lock, and
 * waiting continuations are resumed with Unit. Resume, pause and any-event notifications are
 * ignored.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LifecycleCoroutineObserver implements LifecycleEventListener {
    public final CoroutineScope2 scope;
    public final ChoreographerFrameClock holder;
    public final PausableCoordinator coordinator;
    public final ImageHolder callbackSource;

    public LifecycleCoroutineObserver(CoroutineScope2 coroutineScope2, ChoreographerFrameClock frameClock, PausableCoordinator pausableCoordinator, ImageHolder imageHolder) {
        this.scope = coroutineScope2;
        this.holder = frameClock;
        this.coordinator = pausableCoordinator;
        this.callbackSource = imageHolder;
    }

    @Override
    public final void onEvent(LifecycleHost owner, LifecycleEvent event) {
        Resumable awaiter = null;
        switch (event) {
            case ON_CREATE:
                AsyncLauncher.launch(this.scope, null, StartMode.UNDISPATCHED, new CoroutineTask2(this.callbackSource, this.coordinator, owner, this, null, 26), 1);
                break;
            case ON_START:
                ChoreographerFrameClock frameClock = this.holder;
                if (frameClock != null) {
                    ResumeLatch latch = (ResumeLatch) frameClock.latch;
                    synchronized (latch.lock) {
                        boolean open;
                        // The inner synchronized block on the same lock is reentrant and does not
                        // block.
                        synchronized (latch.lock) {
                            open = latch.open;
                        }
                        // Opens the latch once and resumes everything that was waiting on it.
                        if (!open) {
                            ArrayList waiters = (ArrayList) latch.waiters;
                            // Swapping the lists leaves latch.waiters pointing at the spare list,
                            // so the loop resumes a list that is no longer the live one; clearing
                            // it afterwards prepares it for reuse as the next spare.
                            latch.waiters = (ArrayList) latch.spare;
                            latch.spare = waiters;
                            latch.open = true;
                            int size = waiters.size();
                            for (int index = 0; index < size; index++) {
                                ((Continuation) waiters.get(index)).resumeWith(Unit.INSTANCE);
                            }
                            waiters.clear();
                        }
                    }
                }
                PausableCoordinator startCoordinator = this.coordinator;
                synchronized (startCoordinator.lock) {
                    if (startCoordinator.paused) {
                        startCoordinator.paused = false;
                        // The awaiter is taken only on the paused-to-running transition, so a
                        // start while already running resumes nothing.
                        awaiter = startCoordinator.takeAwaiter();
                    }
                }
                // Resumption happens after the coordinator lock is released, so the resumed code
                // does not run while holding it.
                if (awaiter != null) {
                    Unit unit = Unit.INSTANCE;
                    ((ResumableContinuation) awaiter).resumeWith(unit);
                }
                break;
            case ON_RESUME:
            case ON_PAUSE:
            case ON_ANY:
                break;
            case ON_STOP:
                PausableCoordinator stopCoordinator = this.coordinator;
                synchronized (stopCoordinator.lock) {
                    // Pausing needs no awaiter handling; the next ON_START takes the awaiter.
                    stopCoordinator.paused = true;
                }
                break;
            case ON_DESTROY:
                this.coordinator.dispose();
                break;
            default:
                BranchErrors.noMatch();
                break;
        }
    }
}
