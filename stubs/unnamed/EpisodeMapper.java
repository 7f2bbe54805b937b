// Replaces Compose's Composer.materializeModifier under another name: composed modifiers are the UI engine's, so the chain is kept as it is.
package unnamed;

public final class EpisodeMapper {
    public static Modifier2 materialize(Composer composer, Modifier2 modifier) {
        return modifier;
    }
}
