/*
 * An immutable pair of one long and one int, both fixed at construction.
 */
package unnamed;

public final class LongIntPair {
    public final long longValue;
    public final int intValue;

    public LongIntPair(final long longValue, final int intValue) {
        this.longValue = longValue;
        this.intValue = intValue;
    }
}
