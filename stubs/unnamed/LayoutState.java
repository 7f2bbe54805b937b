// Replaces Compose's content-in-view node, inlined under another name: the viewport a scroll container shows and the requests waiting to come into it.
package unnamed;

public final class LayoutState {
    /** -1 until the container is placed. */
    public long placedTimeNanos = -1L;
    public int width;
    public int height;
    public final PendingList pendingRequests = new PendingList();
    public boolean awaitingVisibility;
    public BoundsSource pendingBounds;

    public long containerSize() {
        return Longs.pack(width, height);
    }

    /** The offset, packed as two floats, that brings the bounds inside a container of the given packed size. */
    public long relocationOffset(RectBounds bounds, long size, long unused) {
        float dx = distance(bounds.left, bounds.right, (int) (size >> 32));
        float dy = distance(bounds.top, bounds.bottom, (int) size);
        return ((long) Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xFFFFFFFFL);
    }

    // 0 when the span already fits or covers the container; else the smaller move that shows it.
    private static float distance(float leading, float trailing, int parentSize) {
        if ((leading >= 0.0f && trailing <= parentSize) || (leading < 0.0f && trailing > parentSize)) {
            return 0.0f;
        }
        float toEnd = trailing - parentSize;
        return Math.abs(leading) < Math.abs(toEnd) ? leading : toEnd;
    }

    /** Whether the bounds need no move; the two sizes are Kotlin defaults (mask bits 1 and 2) and fall back to the container's. */
    public static boolean isFullyVisible(LayoutState state, RectBounds bounds, long size, long unused, int mask) {
        if ((mask & 1) != 0) {
            size = state.containerSize();
        }
        return state.relocationOffset(bounds, size, 0L) == 0L;
    }

    /** How far the pending bounds still are from view along the scroll axis. */
    public float computeOffset(ScrollScope scope, long unused) {
        RectBounds bounds = pendingBounds == null ? null : (RectBounds) pendingBounds.run();
        return bounds == null ? 0.0f : distance(bounds.top, bounds.bottom, height);
    }
}
