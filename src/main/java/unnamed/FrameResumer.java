package unnamed;

import android.view.Choreographer;

import kotlin.Result;

public final class FrameResumer implements Choreographer.FrameCallback {
    @Override
    public final void doFrame(long frameTimeNanos) {
        Object result;
        try {
            result = block.a(Long.valueOf(frameTimeNanos));
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }

        this.continuation.resumeWith(result);
    }

    public FrameResumer(te0 continuation, zi frameClock, o62 resume) {
        this.continuation = continuation;
        this.block = resume;
    }

    public final te0 continuation;
    public final o62 block;
}
