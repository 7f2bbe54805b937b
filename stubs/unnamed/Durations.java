// Replaces renamed library helpers: kotlin.time's duration packing, and decoding an image source in a colour space.
package unnamed;

import android.graphics.ColorSpace;

public final class Durations {
    private Durations() {
    }

    /** Nanoseconds as kotlin.time packs them: shifted left one bit, bit 0 clear. */
    public static long pack(long nanos) {
        return nanos << 1;
    }

    public static Object decode(Source21 source, ColorSpace colorSpace) {
        return source.decode(colorSpace);
    }

    public static Object decode(Source23 source, ColorSpace colorSpace) {
        return source.decode(colorSpace);
    }
}
