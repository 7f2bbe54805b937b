/*
 * Coroutine completed-exceptionally marker with a volatile int flag starting at 0, whose Unsafe
 * field offset is computed once at class load. The flag can then be accessed by that offset
 * through UnsafeAccess.UNSAFE, and a lookup failure aborts class initialization.
 */
package unnamed;

public final class ResumableFailure extends kotlinx.coroutines.CompletedExceptionally {
    public static final long _resumed$volatile$FU;
    private volatile int _resumed$volatile = 0;

    static {
        try {
            _resumed$volatile$FU = UnsafeAccess.UNSAFE.objectFieldOffset(ResumableFailure.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public ResumableFailure(Throwable cause, boolean handled) {
        super(cause, handled);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
