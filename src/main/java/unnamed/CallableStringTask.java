/*
 * Exposes a StringCallable as a ValueTask whose value is the callable's result; an exception from
 * call() is handed to NoSuchElementThrower.raise.
 */
package unnamed;

public final class CallableStringTask extends ValueTask {
    public final StringCallable callable;

    public CallableStringTask(StringCallable stringCallable) {
        super(0, null, null, false);
        this.callable = stringCallable;
    }

    @Override
    public final String getValue() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            NoSuchElementThrower.raise(e);
            return null;
        }
    }
}
