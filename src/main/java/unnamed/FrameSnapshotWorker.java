package unnamed;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Captures video frames one at a time under its lock and hands each to handleFrame. */
public abstract class FrameSnapshotWorker {
    public final Mutex lock = MutexKt.Mutex(false);
    public volatile boolean closed;
    public FrameSource frameSource;

    public abstract Object handleFrame(Bitmap frame, Continuation<? super kotlin.Unit> continuation);

    public interface FrameSource {
        Object capture(Continuation<? super Bitmap> continuation);
    }
}
