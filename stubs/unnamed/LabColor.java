// Replaces Compose's AnimationVector4D as its colour converter fills it, inlined under another name: alpha, then an Oklab lightness and its two opposing axes.
package unnamed;

public final class LabColor {
    public final float alpha;
    public final float lightness;
    public final float greenRed;
    public final float blueYellow;

    public LabColor(float alpha, float lightness, float greenRed, float blueYellow) {
        this.alpha = alpha;
        this.lightness = lightness;
        this.greenRed = greenRed;
        this.blueYellow = blueYellow;
    }
}
