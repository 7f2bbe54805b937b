/*
 * Draws the speed button's label: each invoke passes the label fixed at construction to pd6.b with
 * the yu4.B text style.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The speed button's content: the speed label. */
public final class zj4 implements Function2<Object, Object, Object> {
    public final String label;
    public final int kind;

    public zj4(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        pd6.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, yu4.B, (ab2) composer, 0, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
