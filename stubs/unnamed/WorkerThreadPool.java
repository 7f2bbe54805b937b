// Stand-in for Jetty's QueuedThreadPool, whose counts and queue the library keeps private: runner threads take jobs from one queue.
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.jetty.util.AtomicBiInteger;
import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;

public final class WorkerThreadPool {
    public static final Logger LOG = Log.getLogger(WorkerThreadPool.class);

    public final ConcurrentHashMap.KeySetView<Thread, Boolean> threads = ConcurrentHashMap.newKeySet();
    public final AtomicLong lastShrinkNanos = new AtomicLong();
    public final BlockingQueue<Runnable> jobs = new LinkedBlockingQueue<>();
    /** Thread count in the high half, idle count in the low half. */
    public final AtomicBiInteger counts = new AtomicBiInteger();
    public long idleTimeoutMs = 60000L;
    public int minThreads = 1;
    public int maxThreads = 8;

    /**
     * Adds to the thread and idle counts; false once the pool is stopped, which a thread count of
     * Integer.MIN_VALUE marks.
     */
    public boolean addCounts(int deltaThreads, int deltaIdle) {
        while (true) {
            long encoded = counts.get();
            int threadCount = AtomicBiInteger.getHi(encoded);
            if (threadCount == Integer.MIN_VALUE) {
                return false;
            }
            int idle = AtomicBiInteger.getLo(encoded);
            if (counts.compareAndSet(encoded, AtomicBiInteger.encode(threadCount + deltaThreads, idle + deltaIdle))) {
                return true;
            }
        }
    }

    /** Starts runner threads while fewer than minThreads run, or jobs wait and maxThreads allows. */
    public void ensureThreads() {
        while (true) {
            long encoded = counts.get();
            int threadCount = AtomicBiInteger.getHi(encoded);
            if (threadCount == Integer.MIN_VALUE) {
                return;
            }
            int idle = AtomicBiInteger.getLo(encoded);
            if (threadCount < minThreads || (idle < 0 && threadCount < maxThreads)) {
                if (counts.compareAndSet(encoded, AtomicBiInteger.encode(threadCount + 1, idle + 1))) {
                    Thread thread = new Thread(new TaskRunner(15, this));
                    threads.add(thread);
                    thread.start();
                }
                continue;
            }
            return;
        }
    }
}
