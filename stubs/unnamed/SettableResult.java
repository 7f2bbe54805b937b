// Replaces an outside settable result, inlined under another name: holds a value or the exception that replaced it.
package unnamed;

public class SettableResult {
    public Object value;
    public Exception exception;

    public void set(Object value) {
        this.value = value;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
