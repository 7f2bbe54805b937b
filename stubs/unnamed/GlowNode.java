// Replaces Compose's border modifier node, inlined under another name: width, shape and brush of a border, and the cache its draws reuse.
package unnamed;

public class GlowNode {
    public float width;
    public ShapeSpec shape;
    public SolidColorBrush brush;
    public BorderCache cache;
}
