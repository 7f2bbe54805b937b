package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** The episode list's state writers: kind 7 keeps the chosen season, kind 8 marks the thumbnail as failed to load. */
public final class StateCallback implements ActionFunction2 {
    public final MutableState state;
    public final int kind;

    public StateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(kind == 7 ? value : Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
