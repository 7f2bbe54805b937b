// Replaces Compose's fadeIn and fadeOut and the spring they default to, inlined under another name; the animation engine that plays them is not here.
package unnamed;

public final class Transitions {
    /** The spring fades and scales use when given no spec. */
    public static final MotionSpec DEFAULT_SPEC = new MotionSpec() {
    };

    /** fadeIn(spec): fades in from alpha 0 (bit 2 of mask leaves the initial alpha at its default). */
    public static EnterAnim enter(MotionSpec spec, int mask) {
        return new EnterAnim(new TransitionData(new Fade(0.0f, spec), null, null, null, null, 126));
    }

    /** fadeOut(spec): fades out to alpha 0 (bit 2 of mask leaves the target alpha at its default). */
    public static ExitAnim exit(MotionSpec spec, int mask) {
        return new ExitAnim(new TransitionData(new Fade(0.0f, spec), null, null, null, null, 126));
    }
}
