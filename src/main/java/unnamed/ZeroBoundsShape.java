/*
 * Layer renderer with no visible content: it reports empty bounds and draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroBoundsShape extends LayerRenderer {
   public ZeroBoundsShape(SceneDrawable drawable, LayerModel model) {
      super(drawable, model);
   }

   @Override
   public final void getBounds(RectF bounds, Matrix matrix, boolean applyParents) {
      // The superclass runs first, and its result is then overwritten with an empty rectangle, so
      // this layer adds no area.
      super.getBounds(bounds, matrix, applyParents);
      bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
   }

   @Override
   public final void drawLayer(Canvas canvas, Matrix matrix, int alpha, ShadowStyle shadow) {
      // this layer has no content to draw
   }
}
