// Replaces kotlinx.coroutines' runInterruptible thread state (internal), inlined under another name: interrupts the running thread when its job is cancelled, until the block is done.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class InterruptState implements Function1<Throwable, Unit> {
    // 0 working, 1 interrupting, 2 finished, 3 interrupted.
    private volatile int state;
    public static final long STATE_OFFSET;
    public DisposableHandle handle;
    private final Thread thread = Thread.currentThread();

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(InterruptState.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    // Called when the job is cancelled while the block runs.
    @Override
    public Unit invoke(Throwable cause) {
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 1)) {
            thread.interrupt();
            state = 3;
        }
        return Unit.INSTANCE;
    }

    // Stops further interrupts; an interrupt already sent is cleared from the thread.
    public void clearInterrupt() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 2)) {
                    handle.dispose();
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 1) {
                invalidState(current);
            }
        }
    }
}
