// Replaces Compose's TweenSpec under another name: an animation spec that nothing runs here.
package unnamed;

public final class fl6 {
    public final int durationMillis;
    public final Object easing;

    public fl6(int durationMillis, Object easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }
}
