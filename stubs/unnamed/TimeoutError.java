// Stand-in for Guava's TimeoutFuture.TimeoutFutureException: the failure of a future whose time ran out.
package unnamed;

import java.util.concurrent.TimeoutException;

public final class TimeoutError extends TimeoutException {
    public TimeoutError(String message) {
        super(message);
    }
}
