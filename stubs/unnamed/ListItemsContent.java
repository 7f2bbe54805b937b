// Stand-in for a composable list-item body that the first commit does not hold: it keeps the list; drawing the item is the UI engine's work, which is not here.
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ListItemsContent implements Function4<Object, Object, Object, Object, Object> {
    public final List items;

    public ListItemsContent(List items) {
        this.items = items;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
