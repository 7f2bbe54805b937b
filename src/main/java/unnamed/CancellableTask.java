/*
 * Ties cancellation to the thread that constructed the task, using an int state changed by
 * compare-and-swap. State 0 is pending, 1 means onComplete won and disposed the handle, 2 means
 * invoke is interrupting the thread, and 3 means the interrupt was delivered. Whichever of
 * onComplete or invoke first moves the state off 0 decides the outcome. If cancellation wins,
 * onComplete waits out state 2 and then clears the calling thread's interrupt flag, which undoes
 * the interrupt when it runs on the captured thread.
 */
package unnamed;

import sun.misc.Unsafe;

public final class CancellableTask
        extends CompletionNode {
    public static final long STATE_OFFSET;
    public CancelHandle handle;
    /**
     * Read and written only through Unsafe at STATE_OFFSET. Values 0 to 3 are valid, and any other
     * value is reported as an illegal state.
     */
    private volatile int _state$volatile;

    /**
     * Captured at construction, so the task must be created on the thread that invoke should
     * interrupt.
     */
    public final Thread thread = Thread.currentThread();

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CancellableTask.class.getDeclaredField("_state$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public CancellableTask() {
        super();
    }

    /**
     * Call at most once: a second call finds state 1, falls to the default case and throws
     * IllegalStateException.
     */
    public final void onComplete() {
        for (; ; ) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = STATE_OFFSET;
            int state = unsafe.getIntVolatile(this, offset);
            switch (state) {
                case 0:
                    if (unsafe.compareAndSwapInt(this, offset, state, 1)) {
                        CancelHandle currentHandle = CancellableTask.this.handle;
                        if (currentHandle != null) {
                            // The handle is disposed only by the call that won the 0 to 1 swap,
                            // and only if one was set.
                            currentHandle.dispose();
                        }
                        return;
                    } else {
                        break;
                    }
                case 2:
                    // An interrupt is in progress; wait until it has been delivered
                    break;
                case 3:
                    // Cancellation has fully happened, so the pending interrupt flag is consumed
                    // here rather than left on the thread.
                    Thread.interrupted();
                    return;
                default:
                    CancellableTask.failIllegalState(state);
                    // Unreachable because failIllegalState always throws; it only ends the case
                    // for Java's flow rules.
                    throw null;
            }
        }
    }

    @Override
    public final void invoke(Throwable error) {
        for (; ; ) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = STATE_OFFSET;
            int state = unsafe.getIntVolatile(this, offset);
            switch (state) {
                case 0:
                    // Entering state 2 before interrupting makes a concurrent onComplete spin
                    // instead of completing while the interrupt is in flight.
                    if (unsafe.compareAndSwapInt(this, STATE_OFFSET, state, 2)) {
                        CancellableTask.this.thread.interrupt();
                        // State 3 is published only after interrupt() returns, so a spinning
                        // onComplete clears the flag knowing the interrupt has landed.
                        unsafe.putIntVolatile(this, offset, 3);
                        return;
                    } else {
                        break;
                    }
                case 1:
                case 2:
                case 3:
                    // Already completed or already cancelled, so a further cancellation does
                    // nothing.
                    return;
                default:
                    CancellableTask.failIllegalState(state);
                    throw null;
            }
        }
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    public static void failIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
