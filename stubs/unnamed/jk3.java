// Replaces Compose's padding modifiers, roundToInt and AnimatedContent under other names: nothing is measured or animated, so the content shows its target at once.
package unnamed;

public final class jk3 {
    public static tt3 d0(tt3 modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static tt3 c0(tt3 modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static tt3 e0(tt3 modifier, float start, float top, float end, float bottom) {
        return modifier;
    }

    public static tt3 f0(tt3 modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    public static int k0(double value) {
        return (int) Math.round(value);
    }

    public static void b(Object target, tt3 modifier, o92 transitionSpec, Object alignment, String label, Object contentKey, pp0 content, ab2 composer, int changed) {
        content.d(null, target, composer, 0);
    }

    public static tt3 b0(tt3 modifier, float all) {
        return modifier;
    }
}
