// Replaces a Compose animation state, inlined under another name: derives a value from the current one and keeps the target it feeds.
package unnamed;

public abstract class ComputedState {
    public StateCell target;

    public abstract Object compute(Object value);
}
