// Replaces Firebase Crashlytics' log-write task, inlined under another name: adds one timed line to the reporter's log.
package unnamed;

public final class TimedTask implements Runnable {
    public final CrashReporter reporter;
    public final long elapsedMillis;
    public final String message;

    public TimedTask(CrashReporter reporter, long elapsedMillis, String message) {
        this.reporter = reporter;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
    }

    @Override
    public final void run() {
        reporter.core.writeToLog(elapsedMillis, message);
    }
}
