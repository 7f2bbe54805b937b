// Replaces the observer that androidx.lifecycle's Lifecycle.currentStateFlow registers, inlined under another name: each event moves the flow to the event's target state.
package unnamed;

import androidx.lifecycle.LifecycleObserver;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateListener implements LifecycleObserver {
    public final int kind;
    public final MutableStateFlow state;

    public StateUpdateListener(int kind, MutableStateFlow state) {
        this.kind = kind;
        this.state = state;
    }

    public void onStateChanged(Object source, LifecycleEvent event) {
        this.state.setValue(event.getTargetState());
    }
}
