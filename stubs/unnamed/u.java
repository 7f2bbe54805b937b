// Replaces a renamed Kotlin one-argument callback: kind 23 answers a share_plus share call with the share's outcome; kind 28 is the seek bar's drag, which keeps the dragged position and hands it on.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class u implements Function1<Object, Unit>, o92 {
    public final Object owner;
    public final StatusListener result;
    public final uz3 state;
    public final int kind;

    public u(Object owner, StatusListener result, int kind) {
        this.owner = owner;
        this.result = result;
        this.state = null;
        this.kind = kind;
    }

    public u(o92 owner, uz3 state, int kind) {
        this.owner = owner;
        this.result = null;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object outcome) {
        result.onResult(outcome);
        return Unit.INSTANCE;
    }

    @Override
    public Object a(Object position) {
        state.setValue(position);
        return ((o92) owner).a(position);
    }
}
