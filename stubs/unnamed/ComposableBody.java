// Replaces composable-singleton lambda bodies merged under one name (kinds 1, 2, 27 and 28); a plain stand-in: nothing composes here, so they emit nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBody implements Function2<Object, Object, Object> {
    public final int kind;

    public ComposableBody(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
