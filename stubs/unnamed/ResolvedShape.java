// Replaces Compose's Outline, inlined under another name: a shape made for a size, and the rect that bounds it.
package unnamed;

public interface ResolvedShape {
    RectBounds bounds();
}
