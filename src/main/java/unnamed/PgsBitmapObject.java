package unnamed;

/** One decoded PGS object: where it sits on the plane, its size, and its run-length encoded pixels. */
public final class PgsBitmapObject {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final byte[] pixels;

    public PgsBitmapObject(int x, int y, int width, int height, byte[] pixels) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
