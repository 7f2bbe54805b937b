// Replaces Compose's Rect factory, inlined under another name: a rectangle from a packed offset and a packed size.
package unnamed;

public final class PlaybackHelper2 {
    public static RectBounds rect(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new RectBounds(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
