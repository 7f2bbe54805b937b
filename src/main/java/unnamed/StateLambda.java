package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Kinds 5 and 22 flip a boolean state (a toggle); the menu's kinds 16 (back) and 17 (dismiss)
 * close it by setting the state false.
 */
public final class StateLambda implements Task, m92 {
    public final MutableState state;
    public final int kind;

    public StateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 5:
            case 22:
                state.setValue(!(Boolean) state.getValue());
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object b() {
        return invoke();
    }
}
