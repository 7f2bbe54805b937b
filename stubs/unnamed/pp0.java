// Replaces Compose's ComposableLambda under another name: invoking it runs its block with the arguments given.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Invoking runs the block directly, with no restart group or recompose-scope tracking, unlike
 * Compose's ComposableLambda.
 */
public final class pp0 {
    public final Object block;

    public pp0(Object block) {
        this.block = block;
    }

    @SuppressWarnings("unchecked")
    public Object c(Object composer, Object changed) {
        return block == null ? null : ((Function2<Object, Object, Object>) block).invoke(composer, changed);
    }

    @SuppressWarnings("unchecked")
    public Object e(Object first, Object composer, Object changed) {
        return ((Function3<Object, Object, Object, Object>) block).invoke(first, composer, changed);
    }

    @SuppressWarnings("unchecked")
    public Object d(Object first, Object second, Object composer, Object changed) {
        return ((Function4<Object, Object, Object, Object, Object>) block).invoke(first, second, composer, changed);
    }
}
