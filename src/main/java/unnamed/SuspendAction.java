package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(FlowCollector2 flowCollector2, Continuation continuation);
}
