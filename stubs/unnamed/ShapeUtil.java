// Replaces Compose's border modifier and RectangleShape under another name: what the UI engine, not here, draws.
package unnamed;

public final class ShapeUtil {
    public static final ShapeSpec rectangleShape = ComposeUtils.PLAIN_SHAPE;

    public static Modifier2 border(Modifier2 modifier, float width, long color, Object shape) {
        return modifier.then(new ModifierSpec("border", width, color, shape));
    }
}
