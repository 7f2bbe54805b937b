// Replaces the names of Lottie's JSON reader tokens, numbered from 1 as AnimationFrame.peek gives them.
package unnamed;

public final class JsonTokens {
    private static final String[] NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT",
            "NAME", "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    public static String describe(int token) {
        return token >= 1 && token <= NAMES.length ? NAMES[token - 1] : "null";
    }
}
