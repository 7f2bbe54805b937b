// Replaces Compose's clip modifier under another name.
package unnamed;

public final class ClipModifiers {
    public static Modifier2 clip(Modifier2 modifier, RoundedCornerShape shape) {
        return modifier.then(new ModifierSpec("clip", shape));
    }
}
