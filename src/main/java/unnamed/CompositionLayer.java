/*
 * A layer that draws the shapes in its model through one container group node. The constructor
 * wraps model.shapes in that group and, when the model has a shadow, adds a shadow animation that
 * is evaluated on each draw. Drawing and bounds both go to the content group. The tagged-object
 * lookup falls back to the parent layer's model.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;

public final class CompositionLayer extends LayerBase {
    public final ContentGroupNode contentGroup;
    public final ContainerLayer parentLayer;
    public ShadowStyleAnimation shadowAnimation;

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i, ShadowStyle shadowStyle) {
        ShadowStyle shadowStyle2;
        // When a shadow animation exists, the style it evaluates for this matrix and alpha
        // replaces the caller's shadowStyle; otherwise the caller's style passes through
        // unchanged.
        ShadowStyleAnimation animation = this.shadowAnimation;
        if (animation != null) {
            shadowStyle2 = animation.evaluate(matrix, i);
        } else {
            shadowStyle2 = shadowStyle;
        }
        contentGroup.draw(canvas, matrix, i, shadowStyle2);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        // The contents are measured against the layer's own boundsMatrix field, not the matrix
        // argument, after super.getBounds has run.
        contentGroup.getBounds(rectF, this.boundsMatrix, z);
    }

    @Override
    public final TaggedObject getTaggedObject() {
        TaggedObject tagged = layerModel.taggedObject;
        if (tagged != null) {
            return tagged;
        }
        // This fallback reads through parentLayer, so parentLayer must be non-null whenever this
        // layer's model has no tagged object, or a NullPointerException follows.
        return parentLayer.layerModel.taggedObject;
    }

    public CompositionLayer(SceneDrawable drawable, LayerModel model, ContainerLayer parentLayer, SceneComposition composition) {
        super(drawable, model);
        this.parentLayer = parentLayer;
        ShapeGroupModel shapeGroup = new ShapeGroupModel("__container", model.shapes, false);
        this.contentGroup = new ContentGroupNode(drawable, this, shapeGroup, composition);
        // Both lists are empty, so the group receives no sibling contents from outside.
        contentGroup.setContents(Collections.EMPTY_LIST, Collections.EMPTY_LIST);
        // shadowAnimation stays null when the model has no shadow, and drawLayer then uses the
        // caller's style.
        if (layerModel.shadow != null) {
            this.shadowAnimation = new ShadowStyleAnimation(this, this, layerModel.shadow);
        }
    }
}
