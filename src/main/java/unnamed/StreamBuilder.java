/*
 * Builds a read-only StateFlow whose first value comes from the subclass's createRoot, and passes
 * a StateUpdateListener that wraps the same mutable flow to the subclass's addListener. Each call
 * to build creates a new flow and registers a new listener.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class StreamBuilder {
    public final AtomicReference buffer = new AtomicReference();

    public StateFlow build() {
        MutableStateFlow state = StateFlowKt.MutableStateFlow(createRoot());
        addListener(new StateUpdateListener(0, state));
        return FlowKt.asStateFlow(state);
    }

    public abstract void addListener(LifecycleObserver listener);

    public abstract LifecycleState createRoot();

    public abstract void removeListener(LifecycleObserver listener);
}
