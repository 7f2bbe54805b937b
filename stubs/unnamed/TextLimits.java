// Replaces Firebase Crashlytics' key sanitiser, inlined under another name.
package unnamed;

public final class TextLimits {
    private TextLimits() {
    }

    // Trims the value and cuts it to maxLength; null stays null.
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        final String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
