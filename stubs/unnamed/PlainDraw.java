// Replaces a Compose draw lambda that only draws the content, inlined under another name.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlainDraw implements Function1<Object, Object> {
    public final int kind;

    public PlainDraw(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
