/*
 * Immutable value holding video width, height and pixel aspect ratio; the two-argument constructor
 * sets the ratio to 1.0f, so ZERO is 0 by 0 with ratio 1.0. equals compares all three fields
 * exactly.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class VideoDimensions {
    public static final VideoDimensions ZERO;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoDimensions(int width, int height) {
        this(1.0f, width, height);
    }

    public VideoDimensions(float pixelWidthHeightRatio, int width, int height) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoDimensions)) {
            return false;
        }
        VideoDimensions other = (VideoDimensions)obj;
        return this.width == other.width && this.height == other.height && this.pixelWidthHeightRatio == other.pixelWidthHeightRatio;
    }

    @Override
    public final int hashCode() {
        // Worked example: 1920 by 1080 at ratio 1.0f gives 7*31+1920 = 2137, then 2137*31+1080 =
        // 67327, then 67327*31 plus the raw bits of 1.0f (1065353216), which is 1067440353.
        int result = 7;
        result = 31 * result + this.width;
        result = 31 * result + this.height;
        result = 31 * result + Float.floatToRawIntBits(this.pixelWidthHeightRatio);
        return result;
    }

    static {
        ZERO = new VideoDimensions(0, 0);
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(3);
    }
}
