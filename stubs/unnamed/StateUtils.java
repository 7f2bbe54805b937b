// Replaces Compose text-field helpers, inlined under another name: the key-mapping layers' defaults.
package unnamed;

public final class StateUtils {
    public static final KeyMapper DEFAULT_MAPPER = new KeyMapper();
    public static final int LINE_KEY_FLAGS = 0;
    public static final int EDIT_KEY_FLAGS = 0;
    public static final int WORD_KEY_FLAGS = 0;
}
