// Replaces Kotlin's error() (renamed): fails with the message as an IllegalStateException.
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {}

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
