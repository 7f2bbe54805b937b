/*
 * Static wrappers over two Android window and surface APIs, both available from API level 30.
 */
package unnamed;

import android.view.Surface;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowHelper {
    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        // Builds the animation with the given inset types, interpolator and duration.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void setFrameRateCompat(Surface surface, float frameRate) {
        // FRAME_RATE_COMPATIBILITY_FIXED_SOURCE tells the system the content is produced at a
        // fixed rate, such as video.
        surface.setFrameRate(frameRate, Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE);
    }
}
