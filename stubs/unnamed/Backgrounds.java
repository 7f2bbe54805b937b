// Replaces Compose's background modifier under another name.
package unnamed;

public final class Backgrounds {
    /**
     * Only records the colour and shape; draws nothing itself.
     */
    public static Modifier2 background(Modifier2 modifier, long color, RoundedCornerShape shape) {
        return modifier.then(new ModifierSpec("background", color, shape));
    }

    public static Modifier2 background(Modifier2 modifier, long color, ShapeSpec shape) {
        return modifier.then(new ModifierSpec("background", color, shape));
    }
}
