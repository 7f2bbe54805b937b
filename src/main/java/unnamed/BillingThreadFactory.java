/*
 * Wraps the platform default thread factory, renaming each new thread "PlayBillingLibrary-N",
 * where N is a counter kept per factory instance.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {

    public final ThreadFactory baseFactory = Executors.defaultThreadFactory();

    /**
     * getAndIncrement keeps names unique even when threads are created concurrently; the first
     * thread is PlayBillingLibrary-1, the next PlayBillingLibrary-2.
     */
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public BillingThreadFactory(BillingConnection connection) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.baseFactory.newThread(runnable);
        String valueOf = String.valueOf(this.threadCount.getAndIncrement());
        newThread.setName("PlayBillingLibrary-".concat(valueOf));
        return newThread;
    }
}
