package unnamed;

import java.io.Closeable;

/**
 * Subclasses are dispatchers that can also be closed, including by try-with-resources.
 */
public abstract class CloseableCoroutineHolder extends DispatcherBase implements Closeable, AutoCloseable {
    static {
        // Forces initialization of the base class key.
        DispatcherBase.KEY.getClass();
    }
}
