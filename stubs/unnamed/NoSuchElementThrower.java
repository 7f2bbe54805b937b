// Replaces renamed throw helpers of collection iterators (NoSuchElementException) and of Tink.
package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchElementThrower {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwEmpty() {
        throw new NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void raise() {
        throw new NoSuchElementException();
    }

    public static void raise(Exception cause) {
        throw new RuntimeException(cause);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
