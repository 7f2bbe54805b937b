/*
 * Builds an Android LinearGradient from two packed points. Each long holds x as float bits in its
 * high 32 bits and y in its low 32 bits; these are unpacked, then passed to GradientShaders with
 * the colors, stops and converted tile mode.
 */
package unnamed;

import android.graphics.LinearGradient;

public final class LinearGradientFactory  {
    public static final LinearGradientFactory INSTANCE = new LinearGradientFactory();

    public final LinearGradient createLinearGradient(long start, long end, long[] colors, float[] stops, int tileMode) {
        float startX;
        float startY;
        float endX;
        float endY;
        startX = Float.intBitsToFloat((int) (start >> 32));
        startY = Float.intBitsToFloat((int) (start & 0xffffffffL));
        endX = Float.intBitsToFloat((int) (end >> 32));
        endY = Float.intBitsToFloat((int) (end & 0xffffffffL));
        return GradientShaders.linearGradient(startX, startY, endX, endY, colors, stops,
                GraphicsConversions.toNativeTileMode(tileMode));
    }

}
