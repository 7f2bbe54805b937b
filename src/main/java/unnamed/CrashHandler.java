/*
 * Uncaught-exception handler that takes cc7 from the host's N cast to ke7, passes it to ke7.l,
 * then hands the throwable and processName to its S.b, one crash at a time.
 */
package unnamed;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final de7 host;
    public final String processName;

    public CrashHandler(de7 host, String processName) {
        this.host = host;
        this.processName = processName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        cc7 log = ((ke7) this.host.N).R;
        ke7.l(log);
        log.S.b(throwable, this.processName);
    }
}
