/*
 * Draw callback that paints three rounded rectangles on a canvas: an outlined body 22 units wide
 * and as tall as the canvas, a bar inside it in the given color whose width is 17 units times
 * scale, and a 2 by 5 unit tip just past the body's right edge. Units pass through toPx, and each
 * offset, size and corner radius is packed into a long with the x or width float's bits in the
 * high 32 bits and the y or height bits in the low 32.
 */
package unnamed;

public final class VectorIconPainter implements ActionFunction2 {
   public final long color;
   public final float scale;

   public VectorIconPainter(long color, float scale) {
      this.color = color;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object value) {
      CanvasScope canvas = (CanvasScope)value;
      canvas.getClass();
      // outline of the body
      float bodyWidth = canvas.toPx(22.0F);
      long outlineColor = Color2.DEFAULT;
      // Both halves hold the bits of 0.0F, so the body starts at the top-left corner.
      long origin = (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(0.0F) & 4294967295L;
      // The canvas size long keeps width high and height low, so masking the low 32 bits and
      // reading them as a float gives the height.
      float canvasHeight = Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L));
      long bodySize = (long)Float.floatToRawIntBits(bodyWidth) << 32 | (long)Float.floatToRawIntBits(canvasHeight) & 4294967295L;
      float bodyRadiusX = canvas.toPx(2.0F);
      float bodyRadiusY = canvas.toPx(2.0F);
      // Passing a StrokeStyle one unit wide draws only the body's outline, while the fill and tip
      // calls pass no style.
      CanvasScope.drawRoundedRect(canvas, outlineColor, origin, bodySize, (long)Float.floatToRawIntBits(bodyRadiusX) << 32 | (long)Float.floatToRawIntBits(bodyRadiusY) & 4294967295L, new StrokeStyle(canvas.toPx(1.0F), 0.0F, 0, 0, 30), 224);
      // fill scaled by the level
      float fillLeft = canvas.toPx(2.5F);
      // Centers the 7-unit fill vertically; with a 20-pixel-high canvas and toPx returning its
      // input, the top is (20 - 7) / 2 = 6.5.
      float fillTop = (Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L)) - canvas.toPx(7.0F)) / 2.0F;
      long fillLeftBits = (long)Float.floatToRawIntBits(fillLeft);
      long fillOffset = (long)Float.floatToRawIntBits(fillTop) & 4294967295L | fillLeftBits << 32;
      // scale sets how much of the 17 units is filled: 1 gives 17, 0.5 gives 8.5, and values
      // outside 0 to 1 are not clamped.
      float fillWidth = canvas.toPx(17.0F) * this.scale;
      float fillHeight = canvas.toPx(7.0F);
      long fillSize = (long)Float.floatToRawIntBits(fillWidth) << 32 | (long)Float.floatToRawIntBits(fillHeight) & 4294967295L;
      float fillRadiusX = canvas.toPx(1.0F);
      float fillRadiusY = canvas.toPx(1.0F);
      long fillRadius = (long)Float.floatToRawIntBits(fillRadiusX) << 32 | (long)Float.floatToRawIntBits(fillRadiusY) & 4294967295L;
      CanvasScope.drawRoundedRect(canvas, this.color, fillOffset, fillSize, fillRadius, null, 240);
      // tip on the right side
      float tipLeft = canvas.toPx(1.0F) + bodyWidth;
      // Centers the 5-unit tip vertically in the same way as the fill.
      float tipTop = (Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L)) - canvas.toPx(5.0F)) / 2.0F;
      long tipLeftBits = (long)Float.floatToRawIntBits(tipLeft);
      long tipOffset = (long)Float.floatToRawIntBits(tipTop) & 4294967295L | tipLeftBits << 32;
      float tipWidth = canvas.toPx(2.0F);
      float tipHeight = canvas.toPx(5.0F);
      long tipWidthBits = (long)Float.floatToRawIntBits(tipWidth);
      // The halves are joined in the other order here, but the packing is still width high and
      // height low.
      long tipSize = (long)Float.floatToRawIntBits(tipHeight) & 4294967295L | tipWidthBits << 32;
      float tipRadiusX = canvas.toPx(1.0F);
      float tipRadiusY = canvas.toPx(1.0F);
      CanvasScope.drawRoundedRect(canvas, outlineColor, tipOffset, tipSize, (long)Float.floatToRawIntBits(tipRadiusX) << 32 | (long)Float.floatToRawIntBits(tipRadiusY) & 4294967295L, null, 240);
      return kotlin.Unit.INSTANCE;
   }
}
