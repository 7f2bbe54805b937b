/*
 * Holds three constant JsonNameSet key lists used to match short field names in JSON objects.
 */
package unnamed;

public abstract class JsonKeys {
    public static final JsonNameSet PROPERTY_NAMES = JsonNameSet.of("s", "a");
    public static final JsonNameSet RANGE_NAMES = JsonNameSet.of("s", "e", "o", "r");
    public static final JsonNameSet STYLE_NAMES = JsonNameSet.of("fc", "sc", "sw", "t", "o");
}
