// Replaces Compose's tween under another name: an animation spec that nothing runs here.
package unnamed;

public final class wn0 {
    public static fl6 Z(int durationMillis, int defaults, Object easing) {
        return new fl6(durationMillis, easing);
    }

    /** Compose's spring, under this name too: a spring spec that nothing runs here. */
    public static s06 S(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new s06(dampingRatio, stiffness);
    }
}
