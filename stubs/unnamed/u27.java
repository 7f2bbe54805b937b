// Replaces Compose's background modifier, and the loading indicator, under other names: nothing is drawn here.
package unnamed;

public final class u27 {
    public static tt3 l(tt3 modifier, Object brush) {
        return modifier;
    }

    public static void d(LoadState state, tt3 modifier, float size, ab2 composer, int changed, int defaults) {
    }
}
