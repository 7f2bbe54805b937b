// Replaces Compose Material's Icon(painter, contentDescription, modifier, tint): a box that paints the painter tinted; the UI engine that paints it is not here.
package unnamed;

public final class ImageComposables {
    public static void Image(Painter painter, String contentDescription, Modifier2 modifier, long tint, Composer composer, int changed) {
        ComposeHelpers.emptyBox(modifier.then(new ModifierSpec("paint", painter, contentDescription, tint)), composer, 0);
    }
}
