/*
 * Zero-argument task that calls onSelect with its fixed index and returns Unit, the value Kotlin
 * callers expect.
 */
package unnamed;

import kotlin.Unit;

/** An option's click: hands its index to onSelect. */
public final class IndexCallback implements Task {
    public final int index;
    public final int kind;
    public final Callback onSelect;

    public IndexCallback(int index, int kind, Callback onSelect) {
        this.index = index;
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke() {
        // The index is fixed at construction, so each row needs its own instance.
        onSelect.invoke(index);
        return Unit.INSTANCE;
    }
}
