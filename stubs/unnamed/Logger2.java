// Replaces a renamed Jetty-style logger ({} placeholders), written to android.util.Log, and kotlinx's ensureActive.
package unnamed;

import android.util.Log;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class Logger2 {
    public final String name;

    public Logger2(String name) {
        this.name = name;
    }

    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(name, Log.DEBUG);
    }

    public void debug(String format, Object... args) {
        if (isDebugEnabled()) {
            Log.d(name, format(format, args));
        }
    }

    public void debugException(Throwable thrown) {
        if (isDebugEnabled()) {
            Log.d(name, "", thrown);
        }
    }

    /**
     * Jetty logs ignored exceptions only when ignored-exception logging is switched on; here any
     * logger with debug enabled logs them.
     */
    public void ignore(Throwable thrown) {
        debugException(thrown);
    }

    public void warn(String message) {
        Log.w(name, message);
    }

    public void error(Throwable thrown) {
        Log.e(name, "", thrown);
    }

    /** Each {} takes the next argument; arguments left over are appended. */
    private static String format(String format, Object[] args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        for (; i < args.length; i++) {
            int at = format.indexOf("{}", start);
            if (at < 0) {
                break;
            }
            sb.append(format, start, at).append(args[i]);
            start = at + 2;
        }
        sb.append(format.substring(start));
        for (; i < args.length; i++) {
            sb.append(' ').append(args[i]);
        }
        return sb.toString();
    }
}
