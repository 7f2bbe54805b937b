/*
 * An immutable pair of a shader brush and an alpha, with equality and hashing over both.
 * getIntrinsicSize always returns Color2.Unspecified.
 */
package unnamed;

public final class ShaderBrushStyle implements Style {
    public final ShaderBrush brush;
    public final float alpha;

    @Override
    public long getIntrinsicSize() {
        int i = Color2.Zero;
        return Color2.Unspecified;
    }

    public ShaderBrushStyle(ShaderBrush shaderBrush, float f) {
        this.brush = shaderBrush;
        this.alpha = f;
    }

    @Override
    public Brush getShader() {
        return this.brush;
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShaderBrushStyle) {
            ShaderBrushStyle shaderBrushStyle = (ShaderBrushStyle) obj;
            // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different.
            return brush.equals(shaderBrushStyle.brush) && 
               Float.compare(this.alpha, shaderBrushStyle.alpha) == 0;
        }
        return false;
    }

    public int hashCode() {
        int result = brush.hashCode();
        // Combines the brush hash and the alpha hash with the usual factor of 31.
        result = (31 * result) + Float.hashCode(this.alpha);
        return result;
    }

    @Override
    public String toString() {
        return "BrushStyle(value=" + brush + ", alpha=" + alpha + ')';
    }
}
