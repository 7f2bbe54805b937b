// Replaces Compose's size modifiers.
package unnamed;

public final class ModifierFactory {
    /** Lets content take its own size, placed inside the available space by alignment. */
    public static Modifier2 horizontalSlack(Modifier2 modifier, Alignment alignment) {
        return modifier.then(new AlignmentModifier(alignment, false));
    }
}
