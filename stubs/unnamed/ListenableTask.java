// Replaces Guava's TrustedListenableFutureTask (used by Firebase's DirectBootUtils), inlined under another name: a future that runs its work once and then completes the results that follow it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListenableTask extends FutureBase implements Runnable {
    public TaskWork work;
    public final List<FutureBase> followers = new ArrayList<>();

    @Override
    public void run() {
        Object outcome;
        try {
            this.work.run();
            outcome = Boolean.TRUE;
        } catch (RuntimeException e) {
            outcome = e;
        }
        FutureBase.ATOMIC.casValue(this, null, outcome);
        List<FutureBase> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(this.followers);
        }
        for (FutureBase result : waiting) {
            FutureBase.ATOMIC.casValue(result, null, outcome);
        }
    }
}
