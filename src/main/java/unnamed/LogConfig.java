/*
 * Holds a logging Level, a set of enabled loggers and the LogSink reporter, all assigned once in
 * the constructor.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig {
    public final Level level;
    public final Set enabledLoggers;
    public final LogSink reporter;

    public LogConfig(Level level, Set set, LogSink reporter) {
        this.level = level;
        this.enabledLoggers = set;
        this.reporter = reporter;
    }
}
