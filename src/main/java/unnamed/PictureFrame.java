/*
 * Metadata entry for an embedded picture: read parses one from a buffer, populateMediaMetadata
 * offers its bytes to a MediaMetadata builder as artwork, and equals and hashCode cover every
 * field, comparing the image bytes by content. The constructor keeps the array it is given, so
 * later changes to that array show through.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import com.google.common.base.Ascii;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureFrame implements Metadata.Entry {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colors;
    public final byte[] data;

    /**
     * Reads in a fixed order from the buffer's current position, each int via readInt: type, then
     * mime length and ASCII text, description length and UTF-8 text, width, height, depth, colors,
     * and finally data length and bytes. Reordering any read would misparse every field after it.
     */
    public static PictureFrame read(ParsableByteArray buffer) {
        int pictureType = buffer.readInt();
        // The MIME type is lowercased, so frames read with IMAGE/PNG and image/png compare as
        // equal.
        String mimeType = Ascii.toLowerCase(buffer.readString(buffer.readInt(), StandardCharsets.US_ASCII));
        String description = buffer.readString(buffer.readInt(), StandardCharsets.UTF_8);
        int width = buffer.readInt();
        int height = buffer.readInt();
        int depth = buffer.readInt();
        int colors = buffer.readInt();
        int length = buffer.readInt();
        // A negative length read from the buffer throws NegativeArraySizeException here.
        byte[] data = new byte[length];
        buffer.readBytes(data, 0, length);
        return new PictureFrame(pictureType, mimeType, description, width, height, depth, colors, data);
    }

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int depth, int colors, byte[] data) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colors = colors;
        this.data = data;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        // Passes the picture type along so the builder can decide whether these bytes replace
        // artwork it already holds.
        builder.maybeSetArtworkData(this.data, this.pictureType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && PictureFrame.class == obj.getClass()) {
            PictureFrame other = (PictureFrame) obj;
            return this.pictureType == other.pictureType && this.mimeType.equals(other.mimeType) && this.description.equals(other.description) && this.width == other.width && this.height == other.height && this.depth == other.depth && this.colors == other.colors && Arrays.equals(this.data, other.data);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain seeded with 527 (17 × 31); pictureType 3 gives 530 before
        // the mime hash is folded in.
        int result = ((527 + this.pictureType) * 31 + this.mimeType.hashCode()) * 31 + this.description.hashCode();
        int width = this.width;
        int height = this.height;
        int depth = this.depth;
        int colors = this.colors;
        return ((((result * 31 + width) * 31 + height) * 31 + depth) * 31 + colors) * 31 + Arrays.hashCode(this.data);
    }

    public String toString() {
        // Leaves out the dimensions and bytes, so two unequal frames can print the same text.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
