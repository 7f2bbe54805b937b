package unnamed;

import android.util.Log;

import java.io.BufferedWriter;

import kotlin.Unit;

/**
 * Kind 26 closes a playback log that was detached or replaced: it writes the lines still queued,
 * closes the file and then completes the signal, even when that fails.
 */
public final class ModeRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public ModeRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        LogTarget target = (LogTarget) first;
        CompletionSignal signal = (CompletionSignal) second;
        try {
            PlaybackLogStore.INSTANCE.flushLog(target);
            BufferedWriter writer = target.writer;
            if (writer != null) {
                writer.close();
            }
        } catch (Exception e) {
            Log.w("PlaybackLogStore", "Playback log close failed", e);
        } finally {
            target.writer = null;
            signal.complete(Unit.INSTANCE);
        }
    }
}
