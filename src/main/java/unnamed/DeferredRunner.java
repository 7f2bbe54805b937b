/*
 * Runnable that defers one of two TaskHost actions, chosen by a kind fixed at construction.
 */
package unnamed;

public final class DeferredRunner implements Runnable {
    public final int kind;
    public final TaskHost target;

    public DeferredRunner(TaskHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TaskHost host = this.target;

        // Kind 0 runs runPrimary; any other value, negatives included, runs runSecondary.
        switch (i) {
            case 0 -> host.runPrimary();
            default -> host.runSecondary();
        }
    }
}
