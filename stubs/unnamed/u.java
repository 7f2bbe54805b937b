// Replaces a renamed Kotlin one-argument callback: kind 23 answers a share_plus share call with the share's outcome.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class u implements Function1<Object, Unit> {
    public final Object owner;
    public final StatusListener result;
    public final int kind;

    public u(Object owner, StatusListener result, int kind) {
        this.owner = owner;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object outcome) {
        result.onResult(outcome);
        return Unit.INSTANCE;
    }
}
