// Replaces kotlinx.coroutines' IO dispatcher object (DefaultIoScheduler) under another name: hands on to Dispatchers.IO.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineContextHolder {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
    public static final CoroutineDispatcher ioContext = INSTANCE;

    private CoroutineContextHolder() {
    }
}
