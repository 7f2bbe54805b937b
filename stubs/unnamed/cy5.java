// Replaces Kotlin's string functions (kotlin.text.StringsKt) under a renamed facade: hands on to Kotlin's own.
package unnamed;

import kotlin.text.StringsKt;

public final class cy5 {
    public static boolean G(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String M(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String T(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    public static String X(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String V(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static boolean x(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence Y(String text) {
        return StringsKt.trim(text);
    }
}
