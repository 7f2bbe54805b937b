// Replaces Compose's AlignmentLinesOwner, inlined under another name: a layout node that reports alignment lines.
package unnamed;

public interface AlignmentOwner {
    int placeOrder();

    AlignmentCollector alignmentLines();

    void layoutChildren();

    Coordinator innerCoordinator();
}
