// Replaces a Compose semantics modifier node under its minified name: b0 marks the node a search keeps.
package unnamed;

public abstract class rj2 extends ModifierNode {
    public boolean b0;
}
