// Replaces a merged library lambda that captures a touch-aware view (its touch tracker); nothing calls it.
package unnamed;

public final class SuspendCallable {
    public final TouchAwareView view;

    public SuspendCallable(TouchAwareView view) {
        this.view = view;
    }
}
