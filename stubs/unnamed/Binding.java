// Replaces a Compose semantics modifier's binding, inlined under another name: the block that sets a node's semantics properties.
package unnamed;

public final class Binding {
    public final ActionFunction2 callback;

    public Binding(ActionFunction2 callback) {
        this.callback = callback;
    }
}
