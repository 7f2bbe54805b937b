// Stand-in for Compose's context menu icon content, inlined under another name: it keeps the icon it shows; drawing is the UI engine's work, which is not here.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object icon;

    public ItemLambda(int kind, Object icon) {
        this.kind = kind;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object color, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
