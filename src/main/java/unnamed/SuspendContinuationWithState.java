/*
 * Holds an animate call's suspended state (callback, start coordinates, source, mapper, duration).
 * On resume it stores the result, sets state's sign bit and calls api.animate again with this
 * object, passing null and zeros for the other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuationWithState extends ContextualContinuation {

    public ActionFunction2 callback;
    public float startX;
    public float startY;
    public Object result;
    public int state;
    public SuspendingHost source;
    public Mapper mapper;
    public long duration;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return api.animate(null, 0.0f, 0L, 0.0f, null, null, this);
    }

    public SuspendContinuationWithState(Continuation continuation) {
        super(continuation);
    }
}
