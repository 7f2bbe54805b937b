// Replaces Compose's animation converters, inlined under another name: DEFAULT stands for Float's vector converter, which only the animation engine (not here) reads.
package unnamed;

public final class AnimationSpecs {
    public static final Object DEFAULT = Float.class;

    /** Compose's tween: a duration and delay in ms and an easing, which only the animation engine (not here) runs. */
    public static Object tween(int durationMillis, int delayMillis, Object easing) {
        return new ModifierSpec("tween", durationMillis, delayMillis, easing);
    }

    private AnimationSpecs() {
    }
}
