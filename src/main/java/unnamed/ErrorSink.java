package unnamed;

/**
 * Where a playback component reports an error it can't handle itself.
 */
public interface ErrorSink {
    void report(Throwable error);
}
