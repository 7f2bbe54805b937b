// Replaces Compose's RectangleShape under another name: a shape whose outline is its whole size.
package unnamed;

public final class ShapeDefaults {
    /** Size is packed as Compose's Size: the width's float bits high, the height's low. */
    public static final ShapeSpec RECTANGLE = (size, layoutDirection, density) ->
            new RectOutline(new RectBounds(0.0f, 0.0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
}
