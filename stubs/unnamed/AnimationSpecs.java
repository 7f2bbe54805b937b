// Replaces Compose's animation converters, inlined under another name: DEFAULT stands for Float's vector converter, which only the animation engine (not here) reads.
package unnamed;

public final class AnimationSpecs {
    public static final Object DEFAULT = Float.class;

    private AnimationSpecs() {
    }
}
