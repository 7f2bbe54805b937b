// Replaces Compose's RowScope.weight under another name: a child's share of the row's free width, filling it.
package unnamed;

public final class RowScopeHelper {
    public static Modifier2 weight(Modifier2 modifier) {
        return modifier.then(new ModifierSpec("weight", 1.0f, true));
    }
}
