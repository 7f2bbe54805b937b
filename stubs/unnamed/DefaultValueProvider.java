// Replaces Compose's background modifiers (a colour, a brush) under another name: what the UI engine, not here, draws.
package unnamed;

public final class DefaultValueProvider {
    public static Modifier2 background(Modifier2 modifier, long color, ShapeSpec shape) {
        return DisplayHelper.background(modifier, color, shape);
    }

    public static Modifier2 backgroundBrush(Modifier2 modifier, Object brush) {
        return modifier.then(new ModifierSpec("background", brush));
    }
}
