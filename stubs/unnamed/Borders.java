// Replaces Compose's border modifier under another name.
package unnamed;

public final class Borders {
    public static Modifier2 border(Modifier2 modifier, float width, long color, RoundedCornerShape shape) {
        return modifier.then(new ModifierSpec("border", width, color, shape));
    }
}
