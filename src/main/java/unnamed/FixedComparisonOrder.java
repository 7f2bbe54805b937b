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
    public final ComparisonOrder compare(Object thisVal, Object thatVal, Comparator cmp) {
        return this;
    }

    @Override
    public final ComparisonOrder compare(boolean thisVal, boolean thatVal) {
        return this;
    }

    @Override
    public final ComparisonOrder compareFalseFirst(boolean thisVal, boolean thatVal) {
        return this;
    }
}
