package unnamed;

/** The screen's strings as its sheets read them: by key with a built-in default (StringResources). */
public abstract class StringResolver {
    public abstract String get(String key, String fallback);

    /** What a details card shows for an item with no overview. */
    public abstract String fallbackSummary();
}
