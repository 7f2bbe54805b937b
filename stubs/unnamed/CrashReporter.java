// Stand-in for Firebase Crashlytics' core (a service that can't run here), inlined under another name: its user metadata, the log lines a report would carry, the errors it was told to record, its collection setting and the queue its calls run on.
package unnamed;

public final class CrashReporter {
    public final Core core;
    /** Its workers: queue runs the calls in order, off the caller's thread. */
    public final Workers runtime = new Workers();
    /** When it started, in epoch milliseconds: log lines are timed from here. */
    public final long startTime = System.currentTimeMillis();

    public CrashReporter(Core core) {
        this.core = core;
    }

    public static final class Workers {
        public final TaskQueue queue = new TaskQueue(0);
    }

    public static final class Core {
        public final UserMetadata metadata;

        /** The log lines a crash report would carry, each "elapsedMillis message". */
        public final java.util.List<String> log = new java.util.ArrayList<>();

        /** The errors recordError was told, each as its arguments: kept, since nothing sends them. */
        public final java.util.List<java.util.Map> recordedErrors = new java.util.ArrayList<>();

        public volatile boolean collectionEnabled = true;

        public Core(UserMetadata metadata) {
            this.metadata = metadata;
        }

        public synchronized void writeToLog(long elapsedMillis, String message) {
            log.add(elapsedMillis + " " + message);
        }
    }
}
