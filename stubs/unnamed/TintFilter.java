// Replaces Compose's BlendModeColorFilter, inlined under another name: a tint color and its blend mode.
package unnamed;

public final class TintFilter {
    public final long color;
    public final int blendMode;

    public TintFilter(long color, int blendMode) {
        this.color = color;
        this.blendMode = blendMode;
    }
}
