// Replaces Compose's alpha modifier under another name.
package unnamed;

public final class DrawModifiers {
    public static Modifier2 alpha(Modifier2 modifier, float alpha) {
        return modifier.then(new ModifierSpec("alpha", alpha));
    }
}
