package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResultCheckContinuation extends RestrictedContinuationBase {
    public ResultCheckContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object obj) {
        // A failed Result is rethrown; a success passes through unchanged.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
