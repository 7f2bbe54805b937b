// Replaces the Firebase sessions logger.
package unnamed;

import android.util.Log;

public final class Logger {
    public static void error(String message) {
        Log.e("FirebaseSessions", message);
    }
}
