/*
 * Thin wrappers over Android APIs: one reads the SDK extension version for API level R, the other
 * sets a surface's frame rate with compatibility value 1.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.Surface;

public abstract class FrameRateUtils {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static void setSurfaceFrameRate(Surface surface, float frameRate) {
        surface.setFrameRate(frameRate, 1);
    }
}
