// Stand-in for Guava's AbstractFuture: a value set once by compare-and-set, or taken from a future it follows (setFuture).
package unnamed;

public class FutureBase {
    public static final Atomic ATOMIC = new Atomic();

    public volatile Object value;

    // Takes the task's outcome: now if it has one, else when it completes.
    public void follow(ListenableTask task) {
        synchronized (task) {
            if (task.value == null) {
                task.followers.add(this);
                return;
            }
        }
        ATOMIC.casValue(this, null, task.value);
    }

    public static final class Atomic {
        public boolean casValue(FutureBase future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }
}
