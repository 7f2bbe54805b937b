// Replaces Compose's DrawResult, inlined under another name: the block a cached draw runs.
package unnamed;

public final class DrawResult {
    public final Object drawBlock;

    public DrawResult(Object drawBlock) {
        this.drawBlock = drawBlock;
    }
}
