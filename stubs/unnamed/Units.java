// Replaces Compose's sp text unit and Spacer under other names: a size in sp, and an empty space the UI engine, not here, would lay out.
package unnamed;

public final class Units {
    public static long sp(int value) {
        return value;
    }

    public static void spacer(Composer composer, Modifier2 modifier) {
    }
}
