// Replaces Compose's tween under another name: an animation spec that nothing runs here.
package unnamed;

public final class wn0 {
    public static fl6 Z(int durationMillis, int defaults, Object easing) {
        return new fl6(durationMillis, easing);
    }
}
