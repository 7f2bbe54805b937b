/*
 * Holds a lookup table from ItemKind ordinal to a 1-based case number, filled once when the class
 * loads.
 */
package unnamed;

public abstract class ItemKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$ItemKind;

    static {
        // Ordinals 0, 1 and 2 map to 1, 2 and 3; any further ordinal keeps 0.
        int[] map = new int[ItemKind.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ItemKind = map;
    }
}
