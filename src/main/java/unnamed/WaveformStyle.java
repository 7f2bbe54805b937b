package unnamed;

import android.graphics.Path;

/** The audio waveform's look: its gradient colors, from the peaks down to the baseline, and its curve. */
public final class WaveformStyle {
    // Packed sRGB colors, ARGB in the high 32 bits.
    public static final long START_COLOR = 0xCCFFFFFFL << 32;
    public static final long MID_COLOR = 0x66FFFFFFL << 32;
    public static final long END_COLOR = 0x1AFFFFFFL << 32;

    /** Continues the path from its current point through every point after the first, smoothed by a cubic per segment. */
    public static void addCurve(PathWrapper target, float[] xs, float[] ys) {
        Path path = target.path;
        for (int i = 1; i < xs.length; i++) {
            float midX = (xs[i - 1] + xs[i]) / 2.0f;
            path.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
        }
    }
}
