package unnamed;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Subclasses are dispatchers that can also be closed, including by try-with-resources.
 */
public abstract class CloseableCoroutineHolder extends CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        // Forces initialization of the base class key.
        CoroutineDispatcher.Key.getClass();
    }
}
