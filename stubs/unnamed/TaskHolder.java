// Replaces an outside task holder, inlined under another name: holds the result its task completes.
package unnamed;

public final class TaskHolder {
    public final Object result;

    public TaskHolder(Object result) {
        this.result = result;
    }
}
