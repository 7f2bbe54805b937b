// Replaces Kotlin's kotlin.io.CloseableKt under a renamed facade: hands on to Kotlin's own.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class dj6 {
    public static void s(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
