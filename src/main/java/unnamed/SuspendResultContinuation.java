/*
 * Holds the resumed value and a label for a suspend call on owner. Resuming stores the value, sets
 * the top bit of label and re-enters owner.suspendCall with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
    public final ContinuationOwner owner;
    public Object result;
    public String savedString;
    public int label;

    public SuspendResultContinuation(ContinuationOwner continuationOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.suspendCall(null, this);
    }
}
