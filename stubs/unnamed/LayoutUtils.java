// Replaces Compose's sp units and Spacer under other names.
package unnamed;

public final class LayoutUtils {
    /** A size in sp, packed as Compose's TextUnit: the value's float bits with the sp type bit. */
    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /** A Spacer takes room in the layout only, which the UI engine, not here, does. */
    public static void spacer(Composer composer, Modifier2 modifier) {
    }
}
