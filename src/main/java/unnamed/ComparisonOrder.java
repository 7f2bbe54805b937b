/*
 * Defines a chainable comparison: each compare step returns the order used for the next step, and
 * signum yields the final result. Three shared instances exist: an identity order and fixed orders
 * built with -1 and 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonOrder {
    public static final IdentityOrderImpl identityOrder = new IdentityOrderImpl();
    public static final FixedComparisonOrder lessOrder = new FixedComparisonOrder(-1);
    public static final FixedComparisonOrder greaterOrder = new FixedComparisonOrder(1);
    public abstract ComparisonOrder compareInts(int x, int y);
    public abstract ComparisonOrder compareWith(Object x, Object y, Comparator comparator);
    public abstract ComparisonOrder compareBools(boolean x, boolean y);
    public abstract ComparisonOrder compareBoolsReversed(boolean x, boolean y);
    public abstract int signum();
}
