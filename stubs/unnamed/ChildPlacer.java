// Stand-in for a composable list-item body that the first commit does not hold: it keeps what the list hands it; drawing the item is the UI engine's work, which is not here.
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ChildPlacer implements Function4<Object, Object, Object, Object, Object> {
    public final List items;
    public final ActionFunction2 onClick;
    public final int kind;

    public ChildPlacer(List items, ActionFunction2 onClick, int kind) {
        this.items = items;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
