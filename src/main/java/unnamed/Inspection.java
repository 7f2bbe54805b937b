/*
 * Record pairing a video-confirmed flag with the first bytes read, with equality, hashing and a
 * readable text form.
 */
package unnamed;

import java.util.Arrays;

public final class Inspection {
    public final boolean videoConfirmed;
    public final byte[] initialBytes;

    public Inspection(boolean videoConfirmed, byte[] initialBytes) {
        this.videoConfirmed = videoConfirmed;
        this.initialBytes = initialBytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof Inspection) {
            return this.videoConfirmed == ((Inspection) o).videoConfirmed && this.initialBytes.equals(((Inspection) o).initialBytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The flag hash times 31, plus the content hash of the byte array; a null array hashes as
        // 0.
        int v = Boolean.hashCode(this.videoConfirmed) * 0x1F;
        return Arrays.hashCode(this.initialBytes) + v;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes one by one, e.g. [1, 2].
        String s = Arrays.toString(this.initialBytes);
        return "Inspection(videoConfirmed=" + this.videoConfirmed + ", initialBytes=" + s + ")";
    }
}
