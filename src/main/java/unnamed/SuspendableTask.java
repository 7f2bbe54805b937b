/*
 * Single-method contract that runs work with a Kotlin Continuation and returns an Object result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendableTask {
   Object runSuspending(Continuation continuation);
}
