/*
 * A coroutine body in the Kotlin suspend-lambda form. invoke builds a fresh copy bound to the
 * completion through create, then runs its body at once with Unit as the input. The body never
 * suspends, so invokeSuspend returns Unit directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kind 1 is the subtitle settings panel's open effect: launched each time visibility changes, it
 * calls onOpen when the panel has become visible.
 */
public final class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements SuspendFunction2 {
    public final boolean visible;
    public final Task onOpen;
    public final int kind;

    public SuspendLambda(boolean visible, Task onOpen, Continuation continuation, int kind) {
        // Arity 2 matches invoke's two arguments, the scope and the completion.
        super(2, continuation);
        this.visible = visible;
        this.onOpen = onOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance with the captured visible, onOpen and kind, so one run
        // shares no coroutine state with the next.
        return new SuspendLambda(visible, onOpen, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure carried by the result before the body runs.
        kotlin.ResultKt.throwOnFailure(result);
        if (visible) {
            onOpen.invoke();
        }
        return Unit.INSTANCE;
    }
}
