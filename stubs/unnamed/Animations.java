// Replaces Compose's animateDpAsState under another name: no frames run here, so the value stands at its target.
package unnamed;

public final class Animations {
    public static AnimatedState animateDp(float target, Object spec, String label, Composer composer, int changed, int defaults) {
        DpValue value = new DpValue(target);
        return () -> value;
    }
}
