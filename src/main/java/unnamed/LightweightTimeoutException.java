/*
 * A TimeoutException that records an empty stack trace instead of capturing one, so it carries
 * only its message.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class LightweightTimeoutException extends TimeoutException {
    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public LightweightTimeoutException(String message) {
        super(message);
    }
}
