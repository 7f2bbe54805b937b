/*
 * Builds a static table that maps positions in `HashUtil.values(9)` to the case numbers 1 to 9,
 * for use in switches.
 */
package unnamed;

public abstract class EnumIndexMap {
    public static final int[] ordinalMap;

    static {
        // The table is as long as the values array; entries that are never assigned stay 0.
        int[] indices = new int[HashUtil.values(9).length];
        try {
            // Each store has its own `NoSuchFieldError` guard, so a failure leaves only that entry
            // at 0 and the rest of the table is still filled.
            indices[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The order is not sequential: position 6 maps to 3, and positions 2 to 5 map to 4 to
            // 7.
            indices[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[5] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        ordinalMap = indices;
    }
}
