/*
 * Creates threads named by kind: kinds 0 and 1 give daemon threads, and any other kind gives a
 * thread whose uncaught exceptions are rethrown wrapped in IllegalStateException.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedDaemonThreadFactory(int factory) {
        this.kind = factory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                Thread thread = new Thread(runnable, "capy-integrity");
                thread.setDaemon(true);
                return thread;
            }
            case 1: {
                Thread thread1 = new Thread(runnable, "CapyPlaybackLog");
                thread1.setDaemon(true);
                return thread1;
            }
            default: {
                // jupnp's delayed-startup thread, as its UpnpServiceImpl makes it.
                Thread thread2 = new Thread(runnable, "Upnp Service Delayed Startup Thread");
                // setDaemon is not called here, so this thread inherits the daemon status of
                // whichever thread calls newThread; the rethrow happens on the failing thread
                // itself.
                thread2.setUncaughtExceptionHandler((t, e) -> {
                    throw new IllegalStateException(e);
                });
                return thread2;
            }
        }
    }
}
