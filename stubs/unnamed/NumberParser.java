// Replaces Kotlin's String.toDoubleOrNull under another name.
package unnamed;

public final class NumberParser {
    public static Number parseNumber(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
