/*
 * Adapts a Runnable to the jo1 superclass, passing the long to its constructor; run delegates, and
 * toString appends the runnable.
 */
package unnamed;

public final class RunnableTask extends jo1 {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long j) {
        super(j);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.runnable;
    }
}
