// Replaces OkHttp's internal TaskQueue, inlined under another name: a named queue of tasks.
package unnamed;

public final class TaskQueueHandle {
    public final String name;

    public TaskQueueHandle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
