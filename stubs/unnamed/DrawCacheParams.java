// Replaces Compose's BuildDrawCacheParams, inlined under another name: the size and layout direction a draw cache is built for.
package unnamed;

public interface DrawCacheParams {
    long getSize();

    LayoutDirection getLayoutDirection();
}
