// Replaces the Compose coroutine that hands a position request to its SeekTarget, inlined under another name; a plain stand-in.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SeekJob implements Function2<Object, Object, Object> {
    public final SeekController controller;
    public final long position;
    public final SeekTarget target;
    public final SeekCallback callback;

    public SeekJob(SeekController controller, long position, SeekTarget target, SeekCallback callback, Continuation continuation) {
        this.controller = controller;
        this.position = position;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
