// Replaces a Compose placement step, inlined under another name: places its content in a placement scope.
package unnamed;

public interface Modifier33 {
    void place(LayoutPlacer scope);
}
