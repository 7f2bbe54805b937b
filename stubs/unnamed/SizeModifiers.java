// Replaces Compose's size modifiers (fillMaxWidth, width, height) and ContentScale.Crop under another name: the sizes the UI engine, not here, lays out.
package unnamed;

public final class SizeModifiers {
    public static final ContentScale defaultScale = new ContentScale("Crop");

    public static Modifier2 fillMaxWidth(Modifier2 modifier, float fraction) {
        return PlatformHelper.fillWidth(modifier, fraction);
    }

    public static Modifier2 width(Modifier2 modifier, float width) {
        return modifier.then(new ModifierSpec("width", width));
    }

    public static Modifier2 height(Modifier2 modifier, float height) {
        return PlatformHelper.height(modifier, height);
    }
}
