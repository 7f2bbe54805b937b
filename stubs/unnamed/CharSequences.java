// Replaces a renamed kotlin.text facade (CharSequence.trim): hands on to Kotlin's own.
package unnamed;

import kotlin.text.StringsKt;

public final class CharSequences {
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
