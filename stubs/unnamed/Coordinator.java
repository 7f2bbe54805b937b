// Replaces Compose's NodeCoordinator, inlined under another name: one link of a layout's coordinate chain.
package unnamed;

public class Coordinator {
    public Coordinator parentCoordinator;
    // The coordinator this one wraps, the layout node it belongs to, its last modifier node and its size packed width then height.
    public Coordinator wrapped;
    public ComposerEvents layoutNode;
    public ModifierNode tail;
    public long measuredSize;

    public ModifierNode getTail() {
        return tail;
    }
}
