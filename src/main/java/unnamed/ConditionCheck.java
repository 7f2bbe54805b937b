/*
 * A predicate on an Integer: it is true when the value is 0 or when allowEmpty and strict are both
 * set. All three kinds give the same result.
 */
package unnamed;

public final class ConditionCheck implements o62, LoadCallback {
    public ConditionCheck(int kind, boolean allowEmpty, boolean strict) {
        this.kind = kind;
        this.allowEmpty = allowEmpty;
        this.strict = strict;
    }

    @Override
    public final Object a(Object input) {
        // A null input throws NullPointerException on unboxing, and a non-Integer input throws
        // ClassCastException.
        int value = (Integer) input;
        switch (kind) {
            case 0:
                return value == 0 || (allowEmpty && strict);
            case 1:
                return value == 0 || (allowEmpty && strict);
            default:
                return value == 0 || (allowEmpty && strict);

        }
    }

    /**
     * invoke delegates to a, so both interfaces give the same answer.
     */
    @Override
    public final Object invoke(Object input) {
        return a(input);
    }

    public final boolean allowEmpty;
    public final boolean strict;
    public final int kind;
}
