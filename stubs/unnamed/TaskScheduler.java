// Replaces a renamed library scheduler: runs a task owner again later.
package unnamed;

public interface TaskScheduler {
    void schedule(TaskHost host);
}
