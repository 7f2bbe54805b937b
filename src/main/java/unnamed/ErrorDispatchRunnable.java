package unnamed;

/**
 * Hands an error reply to a main-thread callback's listener on the main thread. Kinds 3 and 5 are
 * the two modes of MainThreadCallback; both deliver the same error.
 */
public final class ErrorDispatchRunnable implements Runnable {
    public final MainThreadCallback callback;
    public final String error;
    public final String debugInfo;
    public final Object data;
    public final int kind;

    public ErrorDispatchRunnable(MainThreadCallback callback, String error, String debugInfo, Object data, int kind) {
        this.callback = callback;
        this.error = error;
        this.debugInfo = debugInfo;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callback.listener.error(this.error, this.debugInfo, this.data);
    }
}
