/*
 * Wraps a value for chained checks. require runs the predicate on the held value and returns this
 * check if the predicate holds. If it does not hold, require returns a FailedValueCheck that
 * carries the value, the key, the logger and the mode.
 */
package unnamed;

public final class FilteredSource extends ValueCheck {
    public final Object value;
    public final CheckMode mode;
    public final CheckLogger logger;

    public FilteredSource(Object obj, CheckMode mode, CheckLogger logger) {
        this.value = obj;
        this.mode = mode;
        this.logger = logger;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final ValueCheck require(String receiverKey, ActionFunction2 predicate) {
        Object receiver = this.value;
        if (((Boolean) predicate.invoke(receiver)).booleanValue()) {
            return this;
        }
        return new FailedValueCheck(receiver, receiverKey, this.logger, this.mode);
    }
}
