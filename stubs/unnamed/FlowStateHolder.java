// Replaces a library state holder, inlined under another name: its state, whose flow gives the current key.
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class FlowStateHolder {
    public final State state;

    public FlowStateHolder(State state) {
        this.state = state;
    }

    public static final class State {
        public final StateFlow<Object> stateFlow;

        public State(StateFlow<Object> stateFlow) {
            this.stateFlow = stateFlow;
        }
    }
}
