// Replaces Kotlin's CharSequence.isBlank under another name.
package unnamed;

public final class u36 {
    public static boolean L(String text) {
        return text.trim().isEmpty();
    }
}
