package unnamed;

/** Ids as reports send them: trimmed, and null when blank. */
public final class TextNormalizer {
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = StringSearchUtil.trim(text).toString();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
