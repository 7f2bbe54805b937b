// Replaces Compose's Shape, inlined under another name: the outline of a shape at a size.
package unnamed;

public interface ShapeSpec {
    Outline create(long size, LayoutDirection layoutDirection, DensityScope density);
}
