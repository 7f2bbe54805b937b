/*
 * Immutable key for a track, built from type, flags, codec, language, label and MIME type. equals
 * and hashCode both use all six fields. TextUtils.equals treats two null strings as equal, and
 * hashCode counts a null string as 0.
 */
package unnamed;

import android.text.TextUtils;

public final class TrackKey {
    public final int type;
    public final int flags;
    public final String codec;
    public final String language;
    public final String label;
    public final String mimeType;

    public TrackKey(int type, int flags, String codec, String language, String label, String mimeType) {
        this.type = type;
        this.flags = flags;
        this.codec = codec;
        this.language = language;
        this.label = label;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // The check uses exact class equality rather than instanceof, so an object of any other
        // class, even one with equal fields, is never equal.
        if (TrackKey.class != other.getClass()) {
            return false;
        }
        TrackKey trackKey = (TrackKey) other;
        return this.type == trackKey.type
                && this.flags == trackKey.flags
                && TextUtils.equals(this.codec, trackKey.codec)
                && TextUtils.equals(this.language, trackKey.language)
                && TextUtils.equals(this.label, trackKey.label)
                && TextUtils.equals(this.mimeType, trackKey.mimeType);
    }

    @Override
    public final int hashCode() {
        // Standard polynomial hash with multiplier 31 over the six fields. For example, type 1,
        // flags 0 and all strings null gives 961 here, then 923521 after language and label, and
        // 28629151 after mimeType.
        int itype = (this.type * 31 + this.flags) * 31 + (this.codec != null ? this.codec.hashCode() : 0);
        int ilanguage = (itype * 31 + (this.language != null ? this.language.hashCode() : 0)) * 31;
        int ilabel = ilanguage + (this.label != null ? this.label.hashCode() : 0);
        return ilabel * 31 + (this.mimeType != null ? this.mimeType.hashCode() : 0);
    }
}
