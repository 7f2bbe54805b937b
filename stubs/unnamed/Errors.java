// Replaces a renamed Kotlin runtime helper that builds and throws the standard exceptions.
package unnamed;

public final class Errors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
