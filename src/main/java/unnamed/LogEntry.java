package unnamed;

/**
 * One queued playback log line; error is the throwable's message, or null.
 */
public final class LogEntry {
    public final long timeMillis;
    public final String level;
    public final String tag;
    public final String message;
    public final String error;

    public LogEntry(long timeMillis, String level, String tag, String message, String error) {
        this.timeMillis = timeMillis;
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.error = error;
    }
}
