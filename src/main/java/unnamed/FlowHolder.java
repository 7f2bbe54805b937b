/*
 * Wraps a Task in a ComputedState that StateFactories creates once, at construction.
 */
package unnamed;

public final class FlowHolder extends ComposeUtils implements ExpressionVisitable {
    public final ComputedState state;

    public FlowHolder(Task task) {
        this.state = StateFactories.create(task);
    }
}
