// Replaces Compose text-field helpers, inlined under another name: the key-mapping layers' defaults. Also Compose's LaunchedEffect with two keys: the effect runs when the composition first has them.
package unnamed;

public final class StateUtils {
    public static final KeyMapper DEFAULT_MAPPER = new KeyMapper();
    public static final int LINE_KEY_FLAGS = 0;
    public static final int EDIT_KEY_FLAGS = 0;
    public static final int WORD_KEY_FLAGS = 0;

    // Compose's LaunchedEffect(key1, key2): the effect runs when the composition first has these keys.
    public static void launchedEffect(Object key1, Object key2, SuspendFunction2 effect, Composer composer) {
        java.util.List<Object> keys = java.util.Arrays.asList(key1, key2);
        if (!keys.equals(composer.rememberedValue())) {
            composer.updateRememberedValue(keys);
            effect.invoke(null, null);
        }
    }
}
