// Replaces Compose's tween(), inlined under another name: a tween of the given length with no delay and the default easing (the bits of mask mark those two as left at their defaults).
package unnamed;

public final class AnimSpecs {
    public static TweenAnimation timed(int durationMillis, int mask, Object marker) {
        return new TweenAnimation(durationMillis, 0, null);
    }
}
