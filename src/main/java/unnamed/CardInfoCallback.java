package unnamed;

import kotlin.ranges.IntRange;

/** The int slider's change handler: the slider's float is rounded and kept in range before it reaches onValueChange. */
public final class CardInfoCallback implements ActionFunction2 {
    public final ActionFunction2 onValueChange;
    public final IntRange range;

    public CardInfoCallback(ActionFunction2 onValueChange, IntRange range) {
        this.onValueChange = onValueChange;
        this.range = range;
    }

    @Override
    public Object invoke(Object value) {
        int rounded = Math.round(((Number) value).floatValue());
        return onValueChange.invoke(ModifierUtil.coerceIn(rounded, range.getFirst(), range.getLast()));
    }
}
