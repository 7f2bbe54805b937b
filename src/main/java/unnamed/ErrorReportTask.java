/*
 * Runnable that reports one fixed outcome to a StatusListener, with the kind passed at
 * construction choosing which outcome.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Reports a fixed outcome to the callback, selected by {@code kind}.
 */
public final class ErrorReportTask implements Runnable {
    public final int kind;
    public final StatusListener callback;

    public ErrorReportTask(StatusListener callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        StatusListener callback = this.callback;
        // Kind 0 reports a null success result and kind 1 reports FILE_TOO_LARGE. Every other
        // kind, negatives included, reports MEDIA_NOT_SEEKABLE. Both errors pass null as the third
        // argument.
        switch (kind) {
            case 0:
                callback.onResult(null);
                return;
            case 1:
                {
                    ThreadPoolExecutor threadPoolExecutor = PlayerFragment.backgroundExecutor;
                    callback.onError("FILE_TOO_LARGE", "Incoming file exceeds the 20 MB limit", null);
                    return;
                }
            default:
                {
                    ThreadPoolExecutor threadPoolExecutor = PlayerFragment.backgroundExecutor;
                    callback.onError("MEDIA_NOT_SEEKABLE", "Save this video locally before opening it", null);
                    return;
                }
        }
    }
}
