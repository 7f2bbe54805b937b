/*
 * Orders Value objects with NullValue always last, comparing the rest by string form or through a
 * supplied Sorter called with the builder and the two values.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ItemOrderComparator implements Comparator {
    public final Sorter sorter;
    public final LoadControlBuilder builder;

    public ItemOrderComparator(Sorter sorter, LoadControlBuilder loadControlBuilder) {
        this.sorter = sorter;
        this.builder = loadControlBuilder;
    }

    @Override
    public final int compare(Object o, Object o1) {
        Value val1 = (Value) o;
        Value val2 = (Value) o1;
        if (val1 instanceof NullValue) {
            // Two NullValues compare equal; a NullValue against anything else sorts after it.
            return val2 instanceof NullValue ? 0 : 1;
        } else if (val2 instanceof NullValue) {
            return -1;
        } else {
            if (this.sorter == null) {
                // Without a sorter the comparison is lexical, so "10" sorts before "9".
                return val1.asString().compareTo(val2.asString());
            }
            List list = Arrays.asList(new Value[]{val1, val2});
            Value result = this.sorter.invoke(this.builder, list);
            // The sorter's numeric result, converted by NumberUtil.toInt, is returned as the
            // comparison, so its sign decides the order.
            return (int) NumberUtil.toInt(result.asNumber());
        }
    }
}
