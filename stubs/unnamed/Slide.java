// Replaces Compose's Slide: a slide transition's offset function (packed size to packed offset) and its animation spec.
package unnamed;

public final class Slide {
    public final ActionFunction2 slideOffset;
    public final MotionSpec animationSpec;

    public Slide(ActionFunction2 slideOffset, MotionSpec animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }
}
