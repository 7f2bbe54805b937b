// Replaces Kotlin's coerceIn and Compose's alpha modifier under other names: nothing is drawn here, so alpha keeps the modifier.
package unnamed;

public final class ja0 {
    public static int q(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float p(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static tt3 d(tt3 modifier, float alpha) {
        return modifier;
    }
}
