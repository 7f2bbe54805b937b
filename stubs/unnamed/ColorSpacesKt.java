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
}
