/*
 * Write result in the FAILED state that carries the causing throwable.
 */
package unnamed;

public final class FailedResult extends WriteResult {
    public final Throwable error;

    public FailedResult(Throwable th) {
        super(WriteState.FAILED);
        this.error = th;
    }
}
