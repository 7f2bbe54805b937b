// Replaces a Compose draw lambda that runs its block in the draw scope, inlined under another name.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawAdapter implements Function1<Object, Object> {
    public final int kind;
    public final Function1<Object, Object> block;

    public DrawAdapter(int kind, Function1<Object, Object> block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope) {
        return block.invoke(scope);
    }
}
