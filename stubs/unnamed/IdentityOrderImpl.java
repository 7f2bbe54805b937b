// Replaces Guava's ComparisonChain active chain: each step compares until one pair differs.
package unnamed;

import java.util.Comparator;

public final class IdentityOrderImpl extends ComparisonOrder {
    // The first unequal step fixes the sign; the fixed chains ignore every later step.
    private ComparisonOrder classify(int result) {
        return result < 0 ? lessOrder : result > 0 ? greaterOrder : this;
    }

    @Override
    public ComparisonOrder compareInts(int x, int y) {
        return classify(Integer.compare(x, y));
    }

    @Override
    public ComparisonOrder compareWith(Object x, Object y, Comparator comparator) {
        return classify(comparator.compare(x, y));
    }

    @Override
    public ComparisonOrder compareBools(boolean x, boolean y) {
        return classify(Boolean.compare(x, y));
    }

    @Override
    public ComparisonOrder compareBoolsReversed(boolean x, boolean y) {
        return classify(Boolean.compare(y, x));
    }

    @Override
    public int signum() {
        return 0;
    }
}
