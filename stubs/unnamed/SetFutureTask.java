// Stand-in for Guava's AbstractFuture.SetFuture: once the delegate finishes, its outcome becomes the owner's.
package unnamed;

import java.util.concurrent.Future;

public final class SetFutureTask implements Runnable {
    public final TimedFuture owner;
    public final Future delegate;

    public SetFutureTask(TimedFuture owner, Future delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // Only the placeholder this task set may be replaced; an earlier outcome wins.
        if (FutureBase.ATOMIC.casValue(owner, this, TimedFuture.resolvedValueOf(delegate))) {
            TimedFuture.complete(owner);
        }
    }
}
