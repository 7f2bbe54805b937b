// Stand-in for Guava's AbstractFuture: a value set once by compare-and-set.
package unnamed;

public class FutureBase {
    public static final Atomic ATOMIC = new Atomic();

    public volatile Object value;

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
