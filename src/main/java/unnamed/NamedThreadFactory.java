/*
 * Creates threads from the platform default factory, wrapping each runnable in a SwitchTask and
 * naming each thread from a prefix plus a per-factory counter. Priority and StrictMode policy are
 * stored here, and the wrapping task receives this factory, which gives it access to those fields.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final int priority;
    public final AtomicLong threadCount;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(String str, int i, StrictMode.ThreadPolicy threadPolicy) {
        AtomicLong atomicLong = new AtomicLong();
        this.threadCount = atomicLong;
        this.namePrefix = str;
        this.priority = i;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        SwitchTask switchTask = new SwitchTask(this, runnable, 18);
        Thread threadNewThread = DEFAULT_FACTORY.newThread(switchTask);
        String str = this.namePrefix;
        Locale locale = Locale.ROOT;
        // The counter starts at 0 and getAndIncrement is atomic, so threads from one factory get
        // distinct numbers. For example, prefix "io" gives "io Thread #0", then "io Thread #1".
        long andIncrement = this.threadCount.getAndIncrement();
        StringBuilder sb = new StringBuilder(str);
        sb.append(" Thread #");
        sb.append(andIncrement);
        threadNewThread.setName(sb.toString());
        return threadNewThread;
    }
}
