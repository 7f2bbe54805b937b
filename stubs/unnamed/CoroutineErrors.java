// Replaces renamed Kotlin error helpers (error(), require(), check()) of coroutine and library code.
package unnamed;

import android.util.Log;

public final class CoroutineErrors {
    private static final String TAG = "CoroutineErrors";

    /** Which of the obfuscated class's roles an instance stands for; no caller reads it yet. */
    public final int kind;

    public CoroutineErrors(int kind) {
        this.kind = kind;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void logError(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegal(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's take/drop check: fails with the message, the count and the closing character. */
    public static void checkNonNegative(int count, int suffix, String message) {
        throw new IllegalArgumentException(message + count + (char) suffix);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
