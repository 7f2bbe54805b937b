// Replaces Compose's RowScope.weight(1f) under another name.
package unnamed;

public final class RowScopes {
    public static Modifier2 fillRemaining(Modifier2 modifier) {
        return modifier.then(new WeightModifier(1.0F, true));
    }
}
