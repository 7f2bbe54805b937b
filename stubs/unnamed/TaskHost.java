// Replaces a renamed library task owner: the state and steps that DelayedTask and DeferredRunner run.
package unnamed;

public abstract class TaskHost {
    public boolean ready;
    public boolean released;
    public TaskScheduler scheduler;

    public abstract void refresh();

    public abstract void runPrimary();

    public abstract void runSecondary();
}
