/*
 * Boolean test on an Integer argument; every kind runs the same check, so kind does not change the
 * outcome.
 */
package unnamed;

public final class ValidityPredicate implements ChangeCallback {
    public final int kind;
    public final boolean strict;
    public final boolean allowEmpty;

    public ValidityPredicate(int kind, boolean strict, boolean allowEmpty) {
        this.kind = kind;
        this.strict = strict;
        this.allowEmpty = allowEmpty;
    }

    /**
     * True when the value is 0, or when strict and allowEmpty are both true; for example, 3 with
     * strict true and allowEmpty false gives false. A non-Integer argument throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        boolean result = true;
        switch (this.kind) {
            case 0:
                if (((Integer) obj).intValue() != 0 && (!strict || !allowEmpty)) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 1:
                if (((Integer) obj).intValue() != 0 && (!strict || !allowEmpty)) {
                    result = false;
                }
                return Boolean.valueOf(result);
            default:
                if (((Integer) obj).intValue() != 0 && (!strict || !allowEmpty)) {
                    result = false;
                }
                return Boolean.valueOf(result);
        }
    }
}
