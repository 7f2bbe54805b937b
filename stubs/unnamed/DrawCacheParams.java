// Replaces Compose's BuildDrawCacheParams, inlined under another name: the size, layout direction and density a draw cache is built for.
package unnamed;

public interface DrawCacheParams {
    long getSize();

    LayoutDirection getLayoutDirection();

    DensityScope getDensity();
}
