// Replaces a renamed kotlin.io.CloseableKt (the use {} helper): hands on to Kotlin's own.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class CloseableSupport {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
