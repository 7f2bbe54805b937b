// Replaces Compose's ColorSpaces, inlined under another name: the colour spaces by id (0 to 15 as android.graphics.ColorSpace.Named, 16 unspecified).
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpacesKt {
    /** The D50 white point that the connections adapt through. */
    public static final float[] reference = {0.34567f / 0.35850f, 1.0f, (1.0f - 0.34567f - 0.35850f) / 0.35850f};
    public static final ColorSpaceRef[] colorSpaces = new ColorSpaceRef[64];
    public static final ColorSpaceRef unspecified = new ColorSpaceRef("None", 16, null);

    static {
        ColorSpace.Named[] named = ColorSpace.Named.values();
        for (int id = 0; id < 16; id++) {
            ColorSpace space = ColorSpace.get(named[id]);
            colorSpaces[id] = new ColorSpaceRef(space.getName(), id, space);
        }
        colorSpaces[16] = unspecified;
    }

    /** Compose's Color(L, a, b, alpha, ColorSpaces.Oklab), which the platform lacks: packed as the same colour in linear extended sRGB. */
    public static long packOklab(float lightness, float a, float b, float alpha) {
        float l = lightness + 0.3963377774f * a + 0.2158037573f * b;
        float m = lightness - 0.1055613458f * a - 0.0638541728f * b;
        float s = lightness - 0.0894841775f * a - 1.2914855480f * b;
        l = l * l * l;
        m = m * m * m;
        s = s * s * s;
        return Colors.packColor(4.0767416621f * l - 3.3077115913f * m + 0.2309699292f * s,
                -1.2684380046f * l + 2.6097574011f * m - 0.3413193965f * s,
                -0.0041960863f * l - 0.7034186147f * m + 1.7076147010f * s, alpha, colorSpaces[3]);
    }
}
