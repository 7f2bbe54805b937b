/*
 * A continuation step that rethrows the exception of a failed Result and otherwise returns the
 * resumed value unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class ResultCheckContinuation extends RestrictedContinuationImpl {
    public ResultCheckContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
