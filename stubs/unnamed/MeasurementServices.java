// Stand-in for the analytics SDK's service container (not rebuilt), inlined under another name: its context, logger and worker.
package unnamed;

import android.content.Context;

public class MeasurementServices {
    /** The SDK's logger; errorLog writes to the Android log. */
    public static final class Logger {
        public final Channel errorLog = new Channel();
    }

    public static final class Channel {
        public void log(Object value, String message) {
            android.util.Log.e("Measurement", message + ": " + value);
        }
    }

    public Context context;
    public Logger logger;
    public WorkerScheduler scheduler;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
