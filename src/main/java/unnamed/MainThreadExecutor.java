/*
 * Executes runnables by posting them to an Android Handler, which the single-argument constructor
 * builds on the main looper for every mode.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {

    @Override
    public final void execute(Runnable command) {
        // Modes 0, 1 and 2 ignore post's result, so a command refused by a quitting looper is
        // dropped silently; mode 3 and any other value throw RejectedExecutionException instead.
        switch (mode) {
            case 0:
                handler.post(command);
                break;
            case 1:
                handler.post(command);
                break;
            case 2:
                handler.post(command);
                break;
            case 3: {
                if (!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            }
            default: {
                if (!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            }
        }
    }

    public final int mode;
    public final Handler handler;

    public MainThreadExecutor(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                handler = new Handler(Looper.getMainLooper());
                break;
            }
            case 2: {
                handler = new Handler(Looper.getMainLooper());
                break;
            }
            default:
                handler = new Handler(Looper.getMainLooper());
                break;
        }
    }

    /**
     * Uses the given handler as is, so commands run on its looper rather than the main one; mode
     * only selects the rejection behaviour.
     */
    public MainThreadExecutor(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }
}
