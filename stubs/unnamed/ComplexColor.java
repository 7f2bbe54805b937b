// Replaces androidx.core's ComplexColorCompat (its constructor is private): a gradient shader or a color state list with its current color; inflate hands on to the library.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.ComplexColorCompat;

public final class ComplexColor {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public int color;

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    public static ComplexColor inflate(Resources resources, int id, Resources.Theme theme) {
        ComplexColorCompat inflated = ComplexColorCompat.inflate(resources, id, theme);
        if (inflated == null) {
            return null;
        }
        // The library keeps its state list to itself, so a stateful color is read again as one.
        ColorStateList states = inflated.isStateful() ? ColorStateListInflaterCompat.inflate(resources, id, theme) : null;
        return new ComplexColor(inflated.getShader(), states, inflated.getColor());
    }
}
