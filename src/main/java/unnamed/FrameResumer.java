/*
 * Choreographer frame callback that runs block with the frame time in nanoseconds, then resumes
 * the waiting continuation with block's return value, or with a failure if block threw.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.Result;

public final class FrameResumer implements Choreographer.FrameCallback {
    @Override
    public final void doFrame(long frameTimeNanos) {
        Object result;
        try {
            result = block.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable th) {
            // Catching Throwable wraps the exception in Result.Failure, so it reaches the
            // continuation instead of escaping doFrame.
            result = new Result.Failure(th);
        }

        this.continuation.resumeWith(result);
    }

    public FrameResumer(kotlinx.coroutines.CancellableContinuation continuation, ChoreographerFrameClock frameClock, kotlin.jvm.functions.Function1 resume) {
        this.continuation = continuation;
        this.block = resume;
    }

    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final kotlin.jvm.functions.Function1 block;
}
