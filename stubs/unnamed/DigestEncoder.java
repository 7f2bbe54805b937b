// Replaces a renamed Kotlin ByteArray.joinToString: hands on to Kotlin's own.
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class DigestEncoder {
    /** Joins the bytes with separator, each written by transform. mask is Kotlin's default-argument mask. */
    public static String encode(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
