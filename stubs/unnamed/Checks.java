// Replaces renamed precondition helpers (Kotlin's require/check/error, Guava/media3 Assertions, Preconditions).
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ConcurrentModificationException;
import java.util.Objects;

public final class Checks {
    private static final String TAG = "Checks";

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkFrozen(boolean frozen) {
        checkState(frozen);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new IllegalStateException();
    }

    public static void failWith(String value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void failWith(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void propagate(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static <T> T checkNotNull(T value, String name) {
        return Objects.requireNonNull(value, name);
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static String requireNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void logFailure(String message, Exception e, File file) {
        Log.e(TAG, message + file, e);
    }
}
