/*
 * A metadata entry carrying one presentation time in microseconds; equals, hashCode and toString
 * depend only on that time.
 */
package unnamed;

public final class ThumbnailMetadata implements androidx.media3.common.Metadata.Entry {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class aClass = o.getClass();
            // Requires an exact class match.
            if (ThumbnailMetadata.class == aClass) {
                ThumbnailMetadata cast = (ThumbnailMetadata) o;
                if (this.presentationTimeUs == cast.presentationTimeUs) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For example, time 0 hashes to 527, since Long.hashCode(0) is 0.
     */
    @Override
    public final int hashCode() {
        // 17 * 31
        return Long.hashCode(this.presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        long l = this.presentationTimeUs;
        return "ThumbnailMetadata: presentationTimeUs=" + l;
    }

}
