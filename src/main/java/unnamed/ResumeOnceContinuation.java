/*
 * Wraps a continuation so it resumes at most once, racing against the caller's own suspension
 * decision. An int field read and swapped through Unsafe records that decision. Whichever side
 * settles the field first determines whether the resume returns quietly or dispatches to the
 * intercepted delegate.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeOnceContinuation extends ScopedCoroutine {
    private volatile int _decision$volatile;

    @Override
    public final void resume(Object value) {
        resumeWith(value);
    }

    // Resumes the intercepted continuation only if the caller has already suspended.
    @Override
    public final void resumeWith(Object result) {
        // A failed CAS means the state changed concurrently, so the loop rereads it.
        do {
            int state = UnsafeAccess.UNSAFE.getIntVolatile(this, decisionOffset);
            if (state == 0) {
                // From 0 the state becomes 2, marking a resume that came before suspension.
                // Nothing is dispatched here.
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, decisionOffset, 0, 2)) {
                    return;
                }
            } else if (state == 1) {
                // The result is unwrapped by ResultUtil.recover and sent through the cancellable
                // resume path of the intercepted delegate.
                CacheIndexLookup.resumeCancellable(ResultUtil.recover(result), xf6.x(delegate));
                return;
            } else {
                // Any other state, such as 2 from an earlier resume, ends in CoroutineErrors.fail.
                CoroutineErrors.fail("Already resumed");
                return;
            }
        } while (true);
    }

    public ResumeOnceContinuation(xu0 context, Continuation continuation) {
        super(context, continuation);
    }

    public static final long decisionOffset;

    static {
        try {
            decisionOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeOnceContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
