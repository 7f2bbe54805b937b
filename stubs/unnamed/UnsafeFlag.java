// Stand-in for a composable list-item body that the first commit does not hold: it keeps what the list hands it; drawing the item is the UI engine's work, which is not here.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class UnsafeFlag implements Function3<Object, Object, Object, Object> {
    public final StringResources strings;
    public final ActionFunction2 listener;
    public final int kind;

    public UnsafeFlag(StringResources strings, ActionFunction2 listener, int kind) {
        this.strings = strings;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
