// Replaces Compose's graphicsLayer modifier element, inlined under another name: the layer properties that it copies onto a layer.
package unnamed;

import android.graphics.RenderEffect;

public final class GraphicsProps {
    public float scaleX = 1f, scaleY = 1f, alpha = 1f;
    public float translationX, translationY, translationZ, shadowElevation;
    public float rotation, rotationX, rotationY;
    public float cameraDistance = 8f;
    public float pivotX = 0.5f, pivotY = 0.5f;
    public boolean clip, roundClip;
    public int blendMode = 3, compositingStrategy;
    public RenderEffect renderEffect;
    public LayerOutsets layerOutsets;
}
