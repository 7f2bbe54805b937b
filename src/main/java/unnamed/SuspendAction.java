/*
 * Single-method callback that takes a FlowCollector and a Continuation and returns an Object, the
 * shape of a suspending call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendAction {
    Object execute(FlowCollector flowCollector2, Continuation continuation);
}
