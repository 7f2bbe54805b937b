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

    // A position in the parent's coordinates in this one's; no layout runs here, so every
    // coordinator sits at its parent's origin.
    public long convertTime(long position) {
        return position;
    }

    // Hit-tests this coordinator's nodes for source; the hit testing is the UI engine's, which is
    // not here, so nothing is found.
    public void handleEvent(HitTestSource source, long position, EventData hitTestResult, int pointerType, boolean isInLayer) {
    }
}
