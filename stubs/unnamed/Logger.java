// Replaces the Firebase sessions logger.
package unnamed;

import android.util.Log;

public final class Logger {
    public static final Logger DEFAULT = new Logger();

    public static void error(String message) {
        Log.e("FirebaseSessions", message);
    }

    public void error(Exception e) {
        Log.e("FirebaseSessions", String.valueOf(e), e);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Logger", message, t);
    }
}
