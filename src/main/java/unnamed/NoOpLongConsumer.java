/*
 * ObjLongConsumer that ignores both its object and its long value.
 */
package unnamed;

import java.util.function.ObjLongConsumer;

public final class NoOpLongConsumer implements ObjLongConsumer {
    @Override
    public final void accept(Object obj, long time) {
    }
}
