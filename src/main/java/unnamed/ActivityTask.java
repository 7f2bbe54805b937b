package unnamed;

import com.renvorio.capyplayer.MainActivity;

/**
 * Answers getSystemProxy on the proxy channel: the detection runs off the main thread, and the
 * answer is posted back to it.
 */
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final StatusListener result;
    public final int kind;

    public ActivityTask(MainActivity activity, StatusListener result, int kind) {
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String proxy = SystemProxyDetector.detectSystemProxy(this.activity);
        SystemProxyDetector.mainHandler.post(() -> this.result.onResult(proxy));
    }
}
