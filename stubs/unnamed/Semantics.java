// Replaces Compose's semantics modifier under another name: the block that describes a node to accessibility services.
package unnamed;

public final class Semantics {
    public static Modifier2 semantics(Modifier2 modifier, boolean mergeDescendants, ActionFunction2 properties) {
        return modifier.then(new ModifierSpec("semantics", mergeDescendants, properties));
    }
}
