// Replaces a Play services logging helper (renamed): logs a formatted message and its cause through java.util.logging.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogUtil {
    public static void log(Level level, Logger logger, Throwable cause, String format, Object... args) {
        logger.log(level, String.format(format, args), cause);
    }
}
