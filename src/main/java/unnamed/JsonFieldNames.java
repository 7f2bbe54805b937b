/*
 * A fixed set of six JSON field names, matched by position.
 */
package unnamed;

public abstract class JsonFieldNames {
    public static final JsonNameSet NAMES = JsonNameSet.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
