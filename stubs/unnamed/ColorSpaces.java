// Replaces a library's colour-space constants, inlined under another name: the standard sRGB space.
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaces {
    public static final ColorSpace standard = ColorSpace.get(ColorSpace.Named.SRGB);

    private ColorSpaces() {
    }
}
