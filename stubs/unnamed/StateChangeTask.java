// Stand-in for the outside task that announces a StateStore's new value; nothing in the app listens to it.
package unnamed;

public final class StateChangeTask implements Runnable {
    public final StateStore store;
    public final Object value;
    public final int kind;

    public StateChangeTask(StateStore store, Object value, int kind) {
        this.store = store;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
