// Replaces renamed throw helpers of library code (Kotlin's error(), Tink, Firebase, okio).
package unnamed;

import java.util.NoSuchElementException;

public final class Failures {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failFor(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void busy() {
        throw new IllegalStateException();
    }
}
