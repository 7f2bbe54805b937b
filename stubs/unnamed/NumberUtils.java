// Replaces a renamed kotlin.text String.toLongOrNull(radix): hands on to Kotlin's own.
package unnamed;

public final class NumberUtils {
    public static Long toLongOrNull(int radix, String text) {
        return kotlin.text.StringsKt.toLongOrNull(text, radix);
    }
}
