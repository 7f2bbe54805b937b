// Replaces Compose's OffsetNode, inlined under another name: moves its content by x and y; no layout engine places it here.
package unnamed;

public final class OffsetNode extends ModifierNode {
    public float offsetX;
    public float offsetY;
}
