// Replaces Compose's AndroidPaint, inlined under another name: colour, alpha and shader kept on an android.graphics.Paint.
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class PaintWrapper {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Object shader;
    public long color = Color2.Black;

    public long color() {
        return color;
    }

    public void setColor(long value) {
        color = value;
        // An sRGB colour keeps its ARGB bits in the high 32 bits.
        paint.setColor((int) (value >>> 32));
    }

    public void setAlpha(float alpha) {
        paint.setAlpha(Math.round(alpha * 255.0f));
    }

    public void setShader(Shader value) {
        shader = value;
        paint.setShader(value);
    }
}
