package unnamed;

/**
 * The player's texts as a composition local. Where no provider is in scope, a read gives the
 * default, StringResources.DEFAULT, whose lookups fall back to the built-in texts.
 */
public final class LocalStrings {
    public static StringResources current(Composer composer) {
        return StringResources.DEFAULT;
    }
}
