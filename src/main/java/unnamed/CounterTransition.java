/*
 * Callback that takes an Integer level, may pass a level on to the downstream ActionFunction2, and
 * always returns Unit. Kind 0 works with the level plus one and treats level 0 specially. Other
 * kinds forward the level unchanged unless it equals threshold.
 */
package unnamed;

import kotlin.Unit;

public final class CounterTransition implements LoadCallback {
    public final int kind;

    public final ActionFunction2 next;

    public final int threshold;

    public CounterTransition(int threshold, ActionFunction2 next, int kind) {
        this.kind = kind;
        this.threshold = threshold;
        this.next = next;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionFunction2 downstream = this.next;
        int signPoint = this.threshold;
        Integer currentLevel = (Integer) p1;
        int next;
        switch (kind) {
            case 0:
                int current = currentLevel;
                next = current + 1;
                // From level 0 the forwarded value is 1, and only when threshold is 2 or 3. For
                // example, threshold 5 forwards nothing.
                if (current == 0) {
                    if (2 <= signPoint && signPoint < 4) {
                        downstream.invoke(Integer.valueOf(1));
                    }
                } else if (signPoint != next) {
                    downstream.invoke(Integer.valueOf(next));
                }
                return unit;
            default:
                // This branch compares the level itself with threshold, not level+1.
                if (currentLevel.intValue() != signPoint) {
                    downstream.invoke(currentLevel);
                }
                return unit;
        }
    }
}
