package unnamed;

import kotlin.coroutines.Continuation;

/** The suspend function that a ContinuationStateMachine re-enters when it resumes. */
public interface StateMachineOwner {
    Object resume(Object argument, Continuation continuation);
}
