/*
 * Coroutine continuation that, when resumed, stores the result, sets label's sign bit to mark the
 * re-entry, and calls the owner's resume again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateMachine extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateMachineOwner owner;

    public ContinuationStateMachine(StateMachineOwner stateMachineOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stateMachineOwner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null,this);
    }
}
