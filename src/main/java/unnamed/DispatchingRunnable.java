/*
 * Runs one of two actions on the shared Worker, picked by the type code fixed at construction:
 * type 0 drains the worker, and any other value flushes it.
 */
package unnamed;

public final class DispatchingRunnable implements WorkerCommand {
    public final int type;

    public final Worker worker;

    public DispatchingRunnable(Worker worker, int type) {
        this.type = type;
        this.worker = worker;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Worker worker = this.worker;
                worker.drain();
                return;
            default:
                Worker worker2 = this.worker;
                worker2.flush();
                return;
        }
    }
}
