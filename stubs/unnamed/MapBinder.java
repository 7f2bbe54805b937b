// Stand-in for a composable list-item body that the first commit does not hold: it keeps what the list hands it; drawing the item is the UI engine's work, which is not here.
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class MapBinder implements Function4<Object, Object, Object, Object, Object> {
    public final List indices;
    public final Map elements;
    public final ActionFunction2 factory;

    public MapBinder(List indices, Map elements, ActionFunction2 factory) {
        this.indices = indices;
        this.elements = elements;
        this.factory = factory;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
