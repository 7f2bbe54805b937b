// Replaces Compose's size modifiers (fillMaxWidth, fillMaxSize, size, width, height, heightIn) under another name.
package unnamed;

public final class SizeUtils {
    public static final Modifier2 fillMaxSize = new ModifierSpec("fillMaxSize", 1.0f);

    public static Modifier2 fillMaxWidth(Modifier2 modifier, float fraction) {
        return modifier.then(new ModifierSpec("fillMaxWidth", fraction));
    }

    public static Modifier2 size(Modifier2 modifier, float size) {
        return modifier.then(new ModifierSpec("size", size, size));
    }

    public static Modifier2 width(Modifier2 modifier, float width) {
        return modifier.then(new ModifierSpec("width", width));
    }

    public static Modifier2 height(Modifier2 modifier, float height) {
        return modifier.then(new ModifierSpec("height", height));
    }

    /** Bit 0 of defaults leaves min unspecified and bit 1 leaves max unspecified (NaN, as Dp.Unspecified). */
    public static Modifier2 heightIn(Modifier2 modifier, float min, float max, int defaults) {
        return modifier.then(new ModifierSpec("heightIn", (defaults & 1) != 0 ? Float.NaN : min, (defaults & 2) != 0 ? Float.NaN : max));
    }
}
