package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Kind 22 keeps the root container's bounds each time it is placed, so the override menu can be
 * placed relative to it.
 */
public final class EditorQueue implements ActionFunction2 {
    public final MutableState bounds;
    public final int kind;

    public EditorQueue(MutableState bounds, int kind) {
        this.bounds = bounds;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object placedBounds) {
        bounds.setValue((Bounds) placedBounds);
        return Unit.INSTANCE;
    }
}
