// Replaces the Compose coroutine ProgressHolder launches for one entry, inlined under another name; a plain stand-in.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ProgressTask implements Function2<Object, Object, Object> {
    public final ProgressHolder holder;
    public final ProgressSnapshot snapshot;
    public final int kind;

    public ProgressTask(ProgressHolder holder, ProgressSnapshot snapshot, Continuation continuation, int kind) {
        this.holder = holder;
        this.snapshot = snapshot;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
