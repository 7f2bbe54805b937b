// Replaces a renamed part of Kotlin's StringsKt; hands on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class ky5 {
    /** startsWith, optionally ignoring case. */
    public static boolean t(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith, optionally ignoring case. */
    public static boolean n(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
