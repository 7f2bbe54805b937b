// Stand-in for Compose's graphics-layer node, inlined under another name: it keeps the layer's properties and which of them changed; nothing is drawn here.
package unnamed;

import android.graphics.RenderEffect;

import java.util.function.Supplier;

public final class GraphicsLayerNode {
    /** The density of the layout the layer belongs to. */
    public final Supplier<Float> density;
    /** One bit for each property changed since the layer was last drawn. */
    public int dirtyFlags;
    public float scaleX = 1f, scaleY = 1f, alpha = 1f;
    public float translationX, translationY, translationZ, shadowElevation;
    public float rotation, rotationX, rotationY;
    public float cameraDistance = 8f;
    public float pivotX = 0.5f, pivotY = 0.5f;
    public boolean clip, roundClip;
    public int blendMode = 3, compositingStrategy;
    public RenderEffect renderEffect;
    public LayerOutsets layerOutsets;

    public GraphicsLayerNode(Supplier<Float> density) {
        this.density = density;
    }

    public void setTranslationX(float value) { translationX = value; }

    public void setTranslationY(float value) { translationY = value; }

    public void setTranslationZ(float value) { translationZ = value; }

    public void setRotation(float value) { rotation = value; }

    public void setPivotX(float value) { pivotX = value; }

    public void setPivotY(float value) { pivotY = value; }

    public void setAlpha(float value) { alpha = value; }

    public void setClip(boolean value) { clip = value; }

    public void setRoundClip(boolean value) { roundClip = value; }
}
