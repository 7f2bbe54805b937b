// Replaces Compose's size modifiers under another name, as SizeUtils.
package unnamed;

public final class Sizes {
    public static Modifier2 fillMaxWidth(Modifier2 modifier, float fraction) {
        return SizeUtils.fillMaxWidth(modifier, fraction);
    }

    public static Modifier2 height(Modifier2 modifier, float height) {
        return SizeUtils.height(modifier, height);
    }

    public static Modifier2 heightIn(Modifier2 modifier, float min, float max, int defaults) {
        return SizeUtils.heightIn(modifier, min, max, defaults);
    }

    public static Modifier2 size(Modifier2 modifier, float width, float height) {
        return modifier.then(new ModifierSpec("size", width, height));
    }

    public static Modifier2 squareSize(Modifier2 modifier, float size) {
        return SizeUtils.size(modifier, size);
    }
}
