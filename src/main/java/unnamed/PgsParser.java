/*
 * Accumulates state while PGS subtitle segments are parsed: the display size, the current object's
 * position and size, its encoded bitmap bytes in bitmapBuffer, a queue of object ids and versions,
 * and a 256-entry palette. Once every field is set and the buffer has been read to its limit,
 * commitBitmapObject copies the encoded bytes into a PgsBitmapObject and adds it to bitmapObjects,
 * up to 32 of them. reset clears this state for the next display set. paintColoredRegion is a
 * standalone helper that writes a run of one color into a destination pixel array, scaling
 * positions when sizes differ.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;

public final class PgsParser {
    public int videoWidth;
    public int videoHeight;
    public int objectX;
    public int objectY;
    public int objectWidth;
    public int objectHeight;
    public final ParsableByteArray bitmapBuffer;
    public boolean imageDataReady;
    public boolean presentationActive;
    public int objectCount;
    public int objectIndex;
    public final int[] objectIds;
    public final int[] objectVersions;
    public final ArrayList bitmapObjects;
    public final int[] colorPalette;

    public PgsParser() {
        this.objectIds = new int[32];
        this.objectVersions = new int[32];
        this.bitmapBuffer = new ParsableByteArray();
        this.colorPalette = new int[256];
        this.bitmapObjects = new ArrayList<>();
    }

    // Writes color into dest for pixels start..end of the region, scaling when the target size differs.
    public static void paintColoredRegion(PgsBitmapObject region, int start, int end, int color, int x, int y,
                                          int width, int height, int targetWidth, int targetHeight, int[] dest) {
        // An empty run, or a color whose top byte is zero, writes nothing.
        if (start >= end || color >>> 24 == 0) {
            return;
        }
        int regionPos = region.x - x;
        int regionStartY = region.y - y;
        // cx is the row and cy is the column within the region; for example, start 250 in a region
        // 100 wide begins at row 2, column 50.
        int cx = start / region.width;
        int cy = start % region.width;
        int remaining = end - start;
        while (remaining > 0) {
            // A chunk never passes the row end, so the first chunk may start mid-row and later
            // ones start at column 0.
            int chunkLen = Math.min(remaining, region.width - cy);
            int dy = regionStartY + cx;
            if (targetWidth != width || targetHeight != height) {
                // Rows are scaled only when the target is shorter, and columns only when it is
                // narrower, each clamped to the last index. For example, row 1079 with height 1080
                // and target 720 maps to 719.
                if (targetHeight < height) {
                    dy = Math.min(targetHeight - 1, (int) ((long) targetHeight * dy / height));
                }
                int rowStart = dy * targetWidth;
                for (int i = regionPos + cy, e = i + chunkLen; i < e; i++) {
                    int px = targetWidth >= width
                            ? i
                            : Math.min(targetWidth - 1, (int) ((long) i * targetWidth / width));
                    dest[rowStart + px] = color;
                }
            } else {
                // Equal sizes let the chunk be filled as one contiguous span.
                int destPos = dy * targetWidth + regionPos + cy;
                Arrays.fill(dest, destPos, destPos + chunkLen, color);
            }
            remaining -= chunkLen;
            cx++;
            cy = 0;
        }
    }

    public final void commitBitmapObject() {
        if (!isReadyForCommit()) {
            return;
        }
        // 32 is also the length of objectIds and objectVersions.
        if (this.bitmapObjects.size() >= 32) {
            MediaUtil.warn("PgsParserMy", "Skipping extra PGS bitmap object beyond 32");
            return;
        }
        PgsBitmapObject candidate = null;
        if (this.presentationActive && this.videoWidth != 0 && this.videoHeight != 0
                && this.objectWidth != 0 && this.objectHeight != 0) {
            ParsableByteArray buffer = this.bitmapBuffer;
            int encodedSize = buffer.limit();
            if (encodedSize != 0 && buffer.getPosition() == encodedSize && this.imageDataReady) {
                // The product is computed in long, so large dimensions cannot overflow int before
                // the size check.
                long bitmapPixels = (long) this.objectWidth * this.objectHeight;
                if (bitmapPixels <= 0L || bitmapPixels > 8294400L) {
                    MediaUtil.warn("PgsParserMy", "Skipping oversized PGS bitmap object "
                            + this.objectWidth + "x" + this.objectHeight + " pixels=" + bitmapPixels);
                } else {
                    int imageId = this.objectX;
                    int imageVersion = this.objectY;
                    int next = this.objectIndex;
                    // The id and version come from the next queued entry, advancing objectIndex;
                    // once the queue is used up, objectX and objectY are taken instead.
                    if (next < this.objectCount) {
                        imageId = this.objectIds[next];
                        imageVersion = this.objectVersions[next];
                        this.objectIndex = next + 1;
                    }
                    // The encoded size must be 1 to 0x1000000 (16,777,216) bytes.
                    if (encodedSize > 0 && encodedSize <= 0x1000000) {
                        // Copies only the used bytes, so later writes into bitmapBuffer do not
                        // alter the stored object.
                        candidate = new PgsBitmapObject(imageId, imageVersion, this.objectWidth, this.objectHeight,
                                Arrays.copyOf(buffer.getData(), encodedSize));
                    } else {
                        MediaUtil.warn("PgsParserMy", "Skipping pathological PGS encoded bitmap "
                                + this.objectWidth + "x" + this.objectHeight + " bytes=" + encodedSize);
                    }
                }
            }
        }
        if (candidate != null) {
            this.bitmapObjects.add(candidate);
        }
    }

    public final boolean isReadyForCommit() {
        return this.presentationActive && this.videoWidth != 0 && this.videoHeight != 0
                && this.objectWidth != 0 && this.objectHeight != 0
                && this.bitmapBuffer.limit() != 0 && this.bitmapBuffer.getPosition() == this.bitmapBuffer.limit()
                && this.imageDataReady;
    }

    /**
     * colorPalette, objectIds and objectVersions keep their contents; objectCount 0 makes the
     * queue read as empty.
     */
    public final void reset() {
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.objectX = 0;
        this.objectY = 0;
        this.objectWidth = 0;
        this.objectHeight = 0;
        this.bitmapBuffer.reset(0);
        this.imageDataReady = false;
        this.presentationActive = false;
        this.objectCount = 0;
        this.objectIndex = 0;
        this.bitmapObjects.clear();
    }
}
