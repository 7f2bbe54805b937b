/*
 * Creates non-daemon, priority-10 threads named lottie-<pool>-thread-<n>. The pool number is
 * shared by all factories and the thread number is kept per factory, both starting at 1, so the
 * first factory's second thread is lottie-1-thread-2.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public LottieThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        // Threads join the security manager's group when one is installed, and otherwise the
        // constructing thread's group.
        this.group = securityManager == null ? Thread.currentThread().getThreadGroup() : securityManager.getThreadGroup();
        this.namePrefix = "lottie-" + POOL_NUMBER.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadGroup threadGroup = this.group;
        String str = this.namePrefix + this.threadNumber.getAndIncrement();
        // A stack size of 0 leaves the size to the VM.
        Thread thread = new Thread(threadGroup, runnable, str, 0);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != 10) {
            thread.setPriority(10);
        }
        return thread;
    }
}
