/*
 * Binds a TaskTarget to one TaskArgument so the pair can run later as a Runnable, passing the
 * stored argument to the target's handle method.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;

    public final TaskTarget target;

    public final TaskArgument argument;

    public ActionRunnable(TaskTarget target, TaskArgument argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int k = kind;
        TaskArgument payload = argument;
        TaskTarget handler = target;
        // Kind 0 and every other kind reach the same handle call, so kind never changes what runs.
        switch (k) {
            case 0:
                handler.handle(payload);
                return;
            default:
                handler.handle(payload);
                return;
        }
    }
}
