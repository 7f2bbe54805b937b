// Stand-in for a drawing library's element that owns a paint source, inlined under another name.
package unnamed;

public interface PaintSourceOwner extends PaintElement {
    PaintSource getPaintSource();
}
