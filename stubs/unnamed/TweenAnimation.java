// Replaces Compose's TweenSpec: an animation that runs for durationMillis after delayMillis along an easing curve (null for the default one); the animation engine that plays it is not here.
package unnamed;

public final class TweenAnimation implements MotionSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final Object easing;

    public TweenAnimation(int durationMillis, int delayMillis, Object easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}
