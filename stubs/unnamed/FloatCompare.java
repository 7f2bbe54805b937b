// Replaces Compose's Dp.toString for a dp value held as a float.
package unnamed;

public final class FloatCompare {
    public static String format(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
