package unnamed;

/**
 * Represents something that has a key, see {@link ItemKey}
 */
public interface KeyHolder extends Keyed {
    /**
     * Returns this holder's key typed as an ItemKey.
     */
    ItemKey getKey();
}
