/*
 * Renders one time digit as text: invoke converts the digit argument with String.valueOf and draws
 * it through pd6.b in the yu4.B style.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

/** A time digit's content: the digit as text. */
public final class zg4 implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;

    public zg4(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object digit, Object composer, Object changed) {
        pd6.b(String.valueOf(digit), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, yu4.B, (ab2) composer, 0, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
