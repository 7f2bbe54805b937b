// Stand-in for Guava's AbstractFuture.Cancellation: a future's cancellation, with its interrupt flag.
package unnamed;

public final class Cancellation {
    public final boolean wasInterrupted;

    public Cancellation(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
