// Replaces the outside task that runs a DrawCallback on its host's executor, inlined under another name.
package unnamed;

public final class DrawCallbackTask implements Runnable {
    public final DrawCallback callback;
    public final ActivityHost host;

    public DrawCallbackTask(DrawCallback callback, ActivityHost host) {
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void run() {
        callback.onDraw();
    }
}
