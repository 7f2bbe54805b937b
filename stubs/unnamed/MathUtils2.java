// Replaces renamed kotlin.math.roundToInt and Compose's packed Size / IntSize helpers. Also the libass media loader (create).
package unnamed;

import android.content.Context;

import io.github.dradavo.ass.media.AssHandler;

import kotlin.math.MathKt;

public final class MathUtils2 {
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundRate(float refreshRate) {
        return MathKt.roundToInt(refreshRate);
    }

    /** Packs two floats into one long, the first in the high 32 bits. */
    public static long packSize(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    /** Packs two ints into one long, the first in the high 32 bits. */
    public static long packIntSize(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    /** A packed int size as a packed float size. */
    public static long toSize(long intSize) {
        return packSize((float) (int) (intSize >> 32), (float) (int) intSize);
    }

    // The libass media library's handler for a context; the native renderer can't be had here, so the stand-in draws nothing.
    public static AssHandler create(Context context) {
        return new AssHandler();
    }
}
