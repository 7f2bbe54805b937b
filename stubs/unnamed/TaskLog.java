// Replaces OkHttp's internal TaskLogger, inlined under another name: one FINE line per task event, and durations in µs, ms or s.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskLog {
    private TaskLog() {
    }

    public static void log(Logger logger, QueuedTask task, TaskQueueHandle queue, String message) {
        logger.fine(queue.name + " " + message + ": " + task.name);
    }

    public static String formatDuration(long ns) {
        String s;
        if (ns <= -999_500_000L) {
            s = (ns - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (ns <= -999_500L) {
            s = (ns - 500_000L) / 1_000_000L + " ms";
        } else if (ns <= 0L) {
            s = (ns - 500L) / 1_000L + " µs";
        } else if (ns < 999_500L) {
            s = (ns + 500L) / 1_000L + " µs";
        } else if (ns < 999_500_000L) {
            s = (ns + 500_000L) / 1_000_000L + " ms";
        } else {
            s = (ns + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format("%6s", s);
    }
}
