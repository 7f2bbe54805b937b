/*
 * Helpers that start an Android trace section, shortening long names first.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceUtil implements AutoCloseable {
    public static String truncateTraceName(String traceName) {
        // A name under 124 characters is unchanged. A 130-character name becomes its first 124
        // characters plus "...", which is 127, the longest name Android tracing accepts.
        if (traceName.length() < 124) {
            return traceName;
        }
        return traceName.substring(0, 124).concat("...");
    }

    public static void beginTrace(String traceName) {
        Trace.beginSection(truncateTraceName(traceName));
    }
}
