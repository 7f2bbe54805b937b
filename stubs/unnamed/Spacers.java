// Replaces Compose's Spacer: an empty layout of the modifier's size.
package unnamed;

public final class Spacers {
    public static void spacer(Composer composer, Modifier2 modifier) {
        ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, ModifierUtil.materialize(composer, modifier));
    }
}
