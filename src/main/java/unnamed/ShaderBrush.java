/*
 * Paints with a shader that each subclass builds for a given size. The shader is kept in a
 * ShaderHolder and rebuilt only when applyTo sees a new size, and it is dropped for an empty size.
 * applyTo then writes colour, shader and alpha to the paint only where they differ from what is
 * needed.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderBrush extends Brush {
   public ShaderHolder shaderHolder;
   public long cachedSize;

   public ShaderBrush() {
      // Starts at the same constant applyTo writes back for an empty size, so the first call with
      // a real size always builds a shader.
      this.cachedSize = 9205357640488583168L;
   }

   @Override
   public final void applyTo(float alpha, long size, PaintWrapper drawPaint) {
      ShaderHolder shaderHolder = this.shaderHolder;
      // Recreate the shader only when the size changed since the last call.
      if (shaderHolder == null || !PackedSize.areEqual(this.cachedSize, size)) {
         // An empty size clears the holder, and the paint then receives a null shader.
         if (PackedSize.isEmpty(size)) {
            this.shaderHolder = null;
            this.cachedSize = 9205357640488583168L;
            shaderHolder = null;
         } else {
            shaderHolder = this.shaderHolder;
            if (shaderHolder == null) {
               shaderHolder = new ShaderHolder();
               this.shaderHolder = shaderHolder;
            }

            shaderHolder.shader = this.createShader(size);
            this.shaderHolder = shaderHolder;
            this.cachedSize = size;
         }
      }

      // The paint colour is reset to Color2.Black before the shader is set; the write is skipped
      // when the colour already matches.
      long currentColor = drawPaint.color();
      long baseColor = Color2.Black;
      if (!ColorEquality.areEqual(currentColor, baseColor)) {
         drawPaint.setColor(baseColor);
      }

      if (!CertUtil.equalSafe((Shader) drawPaint.shader, shaderHolder != null ? (Shader) shaderHolder.shader : null)) {
         drawPaint.setShader(shaderHolder != null ? (Shader) shaderHolder.shader : null);
      }

      // The paint's alpha is compared as a fraction of 255: a stored 255 reads as 1.0, so alpha
      // 0.5 triggers setAlpha and 1.0 does not.
      if (((Paint) drawPaint.paint).getAlpha() / 255.0F != alpha) {
         drawPaint.setAlpha(alpha);
      }

   }

   public abstract Shader createShader(long size);
}
