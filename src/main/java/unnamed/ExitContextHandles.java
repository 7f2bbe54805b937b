package unnamed;

/**
 * The media session's skip hooks for a native playback session: two actions (skip to next, skip
 * to previous) and two conditions (can skip to next, can skip to previous).
 */
public final class ExitContextHandles {
    public final Task primaryAction;
    public final Task secondaryAction;
    public final Task primaryCondition;
    public final Task secondaryCondition;

    public ExitContextHandles(Task primaryAction, Task secondaryAction, Task primaryCondition, Task secondaryCondition) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.primaryCondition = primaryCondition;
        this.secondaryCondition = secondaryCondition;
    }
}
