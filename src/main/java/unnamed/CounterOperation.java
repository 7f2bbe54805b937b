/*
 * A two-argument suspend lambda that works on a native shared counter owned by a
 * ProcessCoordinator. Kind 0 reads the counter's current value, and every other kind increments it
 * and returns the new value. invoke goes through create to get a fresh instance with the same
 * holder and kind, then runs its body at once with Unit. Neither branch suspends; each returns a
 * boxed Integer directly, never COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import androidx.datastore.core.NativeSharedCounter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CounterOperation extends SuspendLambda implements SuspendFunction2 {
    public final int kind;
    public final ProcessCoordinator holder;

    public CounterOperation(ProcessCoordinator holder, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                // Both branches do the same work, since kind is carried into the copy that create
                // builds.
                return ((CounterOperation) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((CounterOperation) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Any non-zero kind is copied as 1, which invokeSuspend treats like any other
                // non-zero kind.
                return new CounterOperation(holder, continuation, 0);
            default:
                return new CounterOperation(holder, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                // A failed result is rethrown before the counter is touched.
                kotlin.ResultKt.throwOnFailure(result);
                NativeSharedCounter nativeSharedCounter = SharedCounterHandle.NATIVE;
                ProcessCoordinator sharedCounterHolder = this.holder;
                // counterLazy resolves the handle on first use, and its address field is what the
                // native call works on.
                final long address = ((SharedCounterHandle) sharedCounterHolder.counterLazy.getValue()).address;
                return new Integer(nativeSharedCounter.nativeGetCounterValue(address));
            default:
                kotlin.ResultKt.throwOnFailure(result);
                NativeSharedCounter nativeSharedCounter2 = SharedCounterHandle.NATIVE;
                ProcessCoordinator sharedCounterHolder2 = this.holder;
                final long address2 = ((SharedCounterHandle) sharedCounterHolder2.counterLazy.getValue()).address;
                // Increments the counter and returns the new value in a single native call.
                return new Integer(nativeSharedCounter2.nativeIncrementAndGetCounterValue(address2));
        }
    }

}
