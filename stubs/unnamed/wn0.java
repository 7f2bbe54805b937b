// Replaces Compose's tween under another name: an animation spec that nothing runs here.
package unnamed;

public final class wn0 {
    public static Object Z(int durationMillis, int defaults, Object easing) {
        return durationMillis;
    }
}
