/*
 * Holds one embedded ID3 picture as an immutable value and hands it to a media metadata builder as
 * artwork. Equality and hashing cover the same four fields, so frames with equal contents match
 * even when their byte arrays are distinct objects.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class AttachedPictureFrame extends androidx.media3.extractor.metadata.id3.Id3Frame {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    /**
     * Only the bytes and picture type are forwarded; mime type and description are not.
     */
    @Override 
    public final void populateMediaMetadata(androidx.media3.common.MediaMetadata.Builder builder) { builder.maybeSetArtworkData(this.pictureData, this.pictureType); }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || AttachedPictureFrame.class != obj.getClass()) return false;
        AttachedPictureFrame other = (AttachedPictureFrame) obj;
        // mimeType is dereferenced, so it must be non-null; description may be null on either
        // side, and pictureData is compared by content.
        return this.pictureType == other.pictureType 
                && this.mimeType.equals(other.mimeType) 
                && Objects.equals(this.description, other.description) 
                && Arrays.equals(this.pictureData, other.pictureData);
    }

    @Override 
    public final int hashCode() {
        // Seeds with (pictureType + 527) * 31; for pictureType 3 that is 530 * 31 = 16430, which
        // addHash then combines with the mime type.
        int mimeHash = FloatHashing.addHash((this.pictureType + 527) * 31, 31, this.mimeType);
        String description = this.description;
        int descHash = (mimeHash + (description != null ? description.hashCode() : 0)) * 31;
        return Arrays.hashCode(this.pictureData) + descHash;
    }

    @Override 
    public final String toString() {
        // Leaves out the picture type and the image bytes.
        StringBuilder sb = new StringBuilder(this.id);
        sb.append(": mimeType=");
        sb.append(this.mimeType);
        sb.append(", description=");
        sb.append(this.description);
        return sb.toString();
    }
}
