// Replaces Compose's packed node-bounds array: two longs per node, left and top, then right and bottom, each pair packed high and low.
package unnamed;

public final class BoundsArray {
    public long[] values = new long[0];
}
