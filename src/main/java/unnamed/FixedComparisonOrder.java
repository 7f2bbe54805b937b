/*
 * Comparison chain state whose result is already settled: every compare method ignores its
 * arguments and returns this same instance, so further links cannot change the outcome, and signum
 * reports the stored size.
 */
package unnamed;

import java.util.Comparator;

public final class FixedComparisonOrder extends ComparisonOrder {
    public final int size;

    public FixedComparisonOrder(int size) {
        this.size = size;
    }

    @Override
    public final ComparisonOrder compareInts(int thisVal, int thatVal) {
        return this;
    }

    @Override
    public final int signum() {
        return this.size;
    }

    @Override
    public final ComparisonOrder compareWith(Object thisVal, Object thatVal, Comparator cmp) {
        return this;
    }

    @Override
    public final ComparisonOrder compareBoolsReversed(boolean thisVal, boolean thatVal) {
        return this;
    }

    @Override
    public final ComparisonOrder compareBools(boolean thisVal, boolean thatVal) {
        return this;
    }
}
