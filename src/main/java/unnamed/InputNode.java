package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** A pointerInput modifier element: its keys and the handler that receives the element's touch events. */
public final class InputNode implements ExpressionVisitable {
    public final Object key1;
    public final Object key2;
    public final Object[] keys;
    public final PointerInputEventHandler handler;

    public InputNode(Object key1, Object key2, Object[] keys, PointerInputEventHandler handler, int defaults) {
        this.key1 = key1;
        this.key2 = key2;
        this.keys = keys;
        this.handler = handler;
    }
}
