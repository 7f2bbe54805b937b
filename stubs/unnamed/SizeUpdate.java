// Replaces a Compose graphics-layer block, inlined under another name: the rotation scale, pivot, alpha and clipping that it sets on a layer.
package unnamed;

public final class SizeUpdate {
    public final float scale;
    public final float pivotY;
    public final float alpha;
    public final boolean clip;
    public final boolean roundClip;

    public SizeUpdate(float scale, float pivotY, float alpha, boolean clip, boolean roundClip) {
        this.scale = scale;
        this.pivotY = pivotY;
        this.alpha = alpha;
        this.clip = clip;
        this.roundClip = roundClip;
    }
}
