// Replaces Compose's Density under another name: dp to pixels.
package unnamed;

public final class mc1 {
    public final float density;

    public mc1(float density) {
        this.density = density;
    }

    /** roundToPx. */
    public int o0(float dp) {
        return Math.round(dp * density);
    }
}
