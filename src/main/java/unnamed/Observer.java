/*
 * Listener whose onError and onComplete default to doing nothing. combine returns one observer
 * when the other is null or the same instance, and otherwise wraps both in a CombinedCloseable.
 */
package unnamed;

public interface Observer extends ListenerBase {
    DefaultObserver DEFAULT = new DefaultObserver();

    static Observer combine(Observer first, Observer second) {
        if (first == null) {
            return second;
        }
        if (first == second) {
            return second;
        }
        if (second == null) {
            return first;
        }
        return new CombinedCloseable(first, second);
    }

    default void onError(Throwable error) {
    }

    default void onComplete() {
    }
}
