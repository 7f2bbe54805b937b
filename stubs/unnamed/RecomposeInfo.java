// Replaces Compose's CompositionLocalMap: the composition locals in scope where a node is emitted; the engine fills it.
package unnamed;

public class RecomposeInfo {
    public static final RecomposeInfo EMPTY = new RecomposeInfo();
}
