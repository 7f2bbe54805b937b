/*
 * Immutable bundle of nine image request options with field-by-field equals and hashCode.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageRequestOptions2 {

    public final ValueProvider transformations;

    public final ScaleMode scale;

    public final OptionValue precision;

    public final Precision colorSpace;

    public final Bitmap.Config bitmapConfig;

    /**
     * Boxed, so it may be null; equals compares it through CertUtil.areEqual.
     */
    public final Boolean allowHardware;

    public final CachePolicyMode memoryCachePolicy;

    public final CachePolicyMode diskCachePolicy;

    public final CachePolicyMode networkCachePolicy;

    public ImageRequestOptions2(ValueProvider transformations,
                               ScaleMode scale,
                               OptionValue precision,
                               Precision colorSpace,
                               Bitmap.Config bitmapConfig,
                               Boolean allowHardware,
                               CachePolicyMode memoryCachePolicy,
                               CachePolicyMode diskCachePolicy,
                               CachePolicyMode networkCachePolicy) {
        this.transformations = transformations;
        this.scale = scale;
        this.precision = precision;
        this.colorSpace = colorSpace;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public final boolean equals(Object another) {
        // A reference to itself is equal at once; anything that is not an ImageRequestOptions2,
        // including null, is unequal.
        if (this != another) {
            if (another instanceof ImageRequestOptions2) {
                ImageRequestOptions2 other = (ImageRequestOptions2)another;
                // scale, colorSpace, bitmapConfig and the three cache policies are compared by
                // reference with !=, and the rest through CertUtil.areEqual; the first mismatch
                // returns false.
                if (!CertUtil.areEqual(this.transformations, other.transformations)
                   || this.scale != other.scale
                   || !CertUtil.areEqual(this.precision, other.precision)
                   || this.colorSpace != other.colorSpace
                   || this.bitmapConfig != other.bitmapConfig
                   || !CertUtil.areEqual(this.allowHardware, other.allowHardware)
                   || this.memoryCachePolicy != other.memoryCachePolicy
                   || this.diskCachePolicy != other.diskCachePolicy
                   || this.networkCachePolicy != other.networkCachePolicy) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields add 0. The multipliers are all powers of 31 (961 is 31^2 and 28629151 is
        // 31^5), and every field that equals reads also feeds the hash.
        int result = (this.transformations != null ? this.transformations.hashCode() : 0) * 31;
        result = (result + (this.scale != null ? this.scale.hashCode() : 0)) * 28629151;
        result = (result + (this.precision != null ? this.precision.hashCode() : 0)) * 31;
        result = (result + (this.colorSpace != null ? this.colorSpace.hashCode() : 0)) * 31;
        result = (result + (this.bitmapConfig != null ? this.bitmapConfig.hashCode() : 0)) * 31;
        result = (result + (this.allowHardware != null ? this.allowHardware.hashCode() : 0)) * 961;
        result = (result + (this.memoryCachePolicy != null ? this.memoryCachePolicy.hashCode() : 0)) * 31;
        result = (result + (this.diskCachePolicy != null ? this.diskCachePolicy.hashCode() : 0)) * 31;
        return result + (this.networkCachePolicy != null ? this.networkCachePolicy.hashCode() : 0);
    }
}
