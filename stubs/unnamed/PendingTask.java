// Stand-in for Play services' Task: a result or an exception that arrives once, told to its listeners.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PendingTask {
    boolean complete;
    Object result;
    Exception exception;
    private final List<ProgressListener> listeners = new ArrayList<>();

    void finish(Object result, Exception exception) {
        List<ProgressListener> toCall;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            notifyAll();
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ProgressListener listener : toCall) {
            listener.onTaskResult(this);
        }
    }

    /**
     * Unlike Play services, which runs a listener added without an executor on the main thread,
     * this stub calls it on the thread that completes the task or adds the listener.
     */
    public void addOnCompleteListener(ProgressListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onTaskResult(this);
    }

    public synchronized boolean isSuccess() {
        return complete && exception == null;
    }

    public synchronized Object getValue() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
