// Stand-in for the analytics SDK's service container (not rebuilt), inlined under another name: its context, logger and worker.
package unnamed;

import android.content.Context;

public class MeasurementServices {
    /** The SDK's logger; errorLog writes to the Android log. */
    public static final class Logger {
        public final Channel errorLog = new Channel();
        public final Channel debug = new Channel(android.util.Log.DEBUG);
    }

    public static final class Channel {
        private final int priority;

        public Channel() {
            this(android.util.Log.ERROR);
        }

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            android.util.Log.println(priority, "Measurement", message);
        }

        public void log(Object value, String message) {
            android.util.Log.e("Measurement", message + ": " + value);
        }

        public void log(String message, Object first, Object second) {
            android.util.Log.println(priority, "Measurement", message + ": " + first + ", " + second);
        }

        public void log(String message, Object first, Object second, Object third) {
            android.util.Log.println(priority, "Measurement", message + ": " + first + ", " + second + ", " + third);
        }
    }

    public Context context;
    public String appId;
    public Logger logger;
    public WorkerScheduler scheduler;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
