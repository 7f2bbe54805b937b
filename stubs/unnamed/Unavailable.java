// Replaces a library's renamed iterator helper: throws NoSuchElementException past the last element.
package unnamed;

import java.util.NoSuchElementException;

public final class Unavailable {
    private Unavailable() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
