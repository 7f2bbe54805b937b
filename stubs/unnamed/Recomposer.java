// Replaces Compose's Recomposer, inlined under another name: the state that its shutdown reads and writes under its lock.
package unnamed;

import kotlinx.coroutines.Job;

public final class Recomposer {
    public final Object lock = new Object();
    public final StateFlowImpl workerState;
    public Job job;
    public Object runner;
    public Throwable closeCause;

    public Recomposer(StateFlowImpl workerState) {
        this.workerState = workerState;
    }
}
