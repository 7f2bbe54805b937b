/*
 * Decodes PGS bitmap subtitle data into cues. parse may inflate the payload first, then walks
 * segments, each with a type byte and a 2-byte length. Palette segments fill the color table,
 * object segments gather run-length bitmap fragments, and composition segments record the plane
 * size and object positions. An end-of-display-set segment composites every collected object into
 * one ARGB bitmap cue and resets the builder. All this state lives in the reused cueBuilder, which
 * is also reset at the start of each call, so a display set must arrive within one parse call.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

public final class PgsDecoder implements SubtitleParsing {
    /**
     * Created on the first parse and kept for later calls.
     */
    public Inflater inflater;
    public final ParsableBytes buffer = new ParsableBytes();
    /**
     * Receives the decompressed payload when maybeInflate reports that the input was compressed.
     */
    public final ParsableBytes inflatedBuffer = new ParsableBytes();
    /**
     * Holds palette, bitmap and composition state across the segments of one display set.
     */
    public final PgsCueBuilder cueBuilder = new PgsCueBuilder();

    @Override
    public final int cueReplacementBehavior() {
        return 2;
    }

    @Override
    public final void reset() {
        cueBuilder.reset();
    }

    @Override
    public final void parse(byte[] data, int offset, int length, ParseOptions options, CueSink output) {
        PgsCueBuilder builder = this.cueBuilder;
        int[] colors = builder.colors;
        ParsableBytes bitmapData = builder.bitmapData;
        ParsableBytes buffer = this.buffer;
        // The limit is offset + length, so segments are read only from data[offset, offset +
        // length).
        buffer.wrap(offset + length, data);
        buffer.setPosition(offset);
        Inflater inflater = this.inflater;
        if (inflater == null) {
            inflater = new Inflater();
            this.inflater = inflater;
        }
        ParsableBytes inflatedBuffer = this.inflatedBuffer;
        // When maybeInflate returns true, the buffer is rewrapped around the inflated bytes and
        // segment parsing runs over them instead.
        if (MediaUtil.maybeInflate(buffer, inflatedBuffer, inflater)) {
            buffer.wrap(inflatedBuffer.limit, inflatedBuffer.data);
        }
        // Clears anything left from an earlier call, so a display set split across calls is not
        // joined.
        builder.reset();
        ArrayList cues = new ArrayList<>();
        // Together these decide whether an empty cue list is emitted when no cue was built.
        boolean sawComposition = false;
        boolean sawEndOfDisplaySet = false;
        // Three bytes is the segment header, a 1-byte type and a 2-byte length; with fewer left,
        // parsing ends.
        while (buffer.bytesLeft() >= 3) {
            int limit = buffer.limit;
            int segmentType = buffer.readUnsignedByte();
            int segmentLength = buffer.readUnsignedShort();
            // segmentEnd is where the next header starts; for example, a header ending at 10 with
            // length 17 gives 27.
            int segmentEnd = buffer.position + segmentLength;
            // A segment that runs past the data is dropped, along with everything after it.
            if (segmentEnd > limit) {
                buffer.setPosition(limit);
                break;
            }
            // Type 128 ends a display set; 20, 21 and 22 carry palette, object and composition
            // data, and other types are skipped.
            if (segmentType != 128) {
                switch (segmentType) {
                    case 20: {
                        // Palette: YCbCr entries converted to ARGB colors
                        if (segmentLength % 5 != 2) {
                            break;
                        }
                        // The body is a 2-byte header plus 5-byte entries, hence the remainder-2
                        // check; for example, length 17 holds 3 entries. Zeroing first leaves any
                        // index absent from this palette as 0, which is fully transparent.
                        buffer.skipBytes(2);
                        Arrays.fill(colors, 0);
                        int entryCount = segmentLength / 5;
                        for (int entry = 0; entry < entryCount; entry++) {
                            // The index is one unsigned byte, so colors needs at least 256 slots.
                            int index = buffer.readUnsignedByte();
                            int luma = buffer.readUnsignedByte();
                            int chromaRed = buffer.readUnsignedByte();
                            int chromaBlue = buffer.readUnsignedByte();
                            int alpha = buffer.readUnsignedByte();
                            // Chroma is centered on 128. For example, Y=128 with Cr=Cb=128 gives
                            // gray 128,128,128, stored as 0xFF808080 when alpha is 255.
                            double cr = chromaRed - 128;
                            double y = luma;
                            double cb = chromaBlue - 128;
                            // Each channel is clamped to 0..255 and packed as alpha, red, green,
                            // blue from the high byte to the low byte.
                            colors[index] = MediaUtil.constrain((int) (1.402 * cr + y), 0, 255) << 16 | alpha << 24
                                    | MediaUtil.constrain((int) (y - 0.34414 * cb - cr * 0.71414), 0, 255) << 8
                                    | MediaUtil.constrain((int) (cb * 1.772 + y), 0, 255);
                        }
                        builder.colorsSet = true;
                        break;
                    }
                    case 21:
                        // Object: run-length encoded bitmap data, possibly split over several segments
                        objectData: {
                            // The first 4 bytes are 3 skipped bytes and a flags byte whose 0x80
                            // bit marks the first fragment of an object.
                            if (segmentLength >= 4) {
                                buffer.skipBytes(3);
                                boolean isFirstFragment = (buffer.readUnsignedByte() & 0x80) != 0;
                                int remaining = segmentLength - 4;
                                if (isFirstFragment) {
                                    // A first fragment also carries a 3-byte data length plus a
                                    // 2-byte width and a 2-byte height, 7 more bytes in all.
                                    if (remaining < 7) {
                                        break objectData;
                                    }
                                    int dataLength = buffer.readUnsignedInt24();
                                    // The stated length includes the 4 width and height bytes, so
                                    // a value below 4 is malformed.
                                    if (dataLength < 4) {
                                        break objectData;
                                    }
                                    builder.bitmapWidth = buffer.readUnsignedShort();
                                    builder.bitmapHeight = buffer.readUnsignedShort();
                                    dataLength -= 4;
                                    if (dataLength > 16777216) {
                                        Diagnostics.warn("PgsParserMy",
                                                "Skipping pathological PGS bitmap payload " + builder.bitmapWidth + "x"
                                                + builder.bitmapHeight + " bytes=" + dataLength);
                                        builder.bitmapWidth = 0;
                                        builder.bitmapHeight = 0;
                                        bitmapData.resetLimit(0);
                                        builder.hasBitmapData = false;
                                        break objectData;
                                    }
                                    // Sizes bitmapData for the whole object. This segment used 11
                                    // bytes of header, and what is left is pixel data.
                                    bitmapData.resetLimit(dataLength);
                                    remaining = segmentLength - 11;
                                }
                                // Copies as much of this fragment as fits in the space left, and
                                // later fragments continue from bitmapData.position. For example,
                                // a data length of 1000 and a 600-byte first fragment leave 400
                                // for the next fragment.
                                int dataPosition = bitmapData.position;
                                int dataLimit = bitmapData.limit;
                                if (dataPosition < dataLimit && remaining > 0) {
                                    int bytesToRead = Math.min(remaining, dataLimit - dataPosition);
                                    buffer.readBytes(bitmapData.data, dataPosition, bytesToRead);
                                    bitmapData.setPosition(dataPosition + bytesToRead);
                                    builder.hasBitmapData = true;
                                }
                            }
                        }
                        // Reached after every object segment, malformed ones included. Once the
                        // builder reports the bitmap complete, the object is finished and the
                        // per-object fields are cleared for the next one.
                        if (builder.isBitmapComplete()) {
                            builder.finishObject();
                            builder.bitmapWidth = 0;
                            builder.bitmapHeight = 0;
                            bitmapData.resetLimit(0);
                            builder.hasBitmapData = false;
                        }
                        break;
                    case 22: {
                        // Composition: plane size and object positions
                        int[] objectYs = builder.objectYs;
                        int[] objectXs = builder.objectXs;
                        // Needs 11 bytes: plane width and height, 6 skipped bytes and the object
                        // count.
                        if (segmentLength >= 11) {
                            builder.hasBitmapData = false;
                            builder.planeWidth = buffer.readUnsignedShort();
                            builder.planeHeight = buffer.readUnsignedShort();
                            buffer.skipBytes(6);
                            int compositionObjects = buffer.readUnsignedByte();
                            segmentLength -= 11;
                            builder.objectCount = 0;
                            builder.placedCount = 0;
                            // Each object entry takes 8 bytes. At most 32 are kept, and the loop
                            // stops once fewer than 8 bytes remain.
                            for (int objectIndex = 0; objectIndex < compositionObjects && segmentLength >= 8
                                    && builder.objectCount < 32; objectIndex++) {
                                buffer.skipBytes(2);
                                buffer.skipBytes(1);
                                int flags = buffer.readUnsignedByte();
                                int x = buffer.readUnsignedShort();
                                int y = buffer.readUnsignedShort();
                                int remaining = segmentLength - 8;
                                // With the 0x40 flag, 8 more bytes follow and are skipped, so the
                                // entry costs 16 bytes; if fewer than 8 remain, only 8 are
                                // counted.
                                if ((flags & 0x40) != 0 && remaining >= 8) {
                                    buffer.skipBytes(8);
                                    segmentLength -= 16;
                                } else {
                                    segmentLength = remaining;
                                }
                                int count = builder.objectCount;
                                objectXs[count] = x;
                                objectYs[count] = y;
                                builder.objectCount = count + 1;
                            }
                            int count = builder.objectCount;
                            // Uses the first object's position, or 0 when there are no objects.
                            builder.compositionX = count > 0 ? objectXs[0] : 0;
                            builder.compositionY = count > 0 ? objectYs[0] : 0;
                        }
                        // Set even when the segment was too short to read.
                        sawComposition = true;
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // End of display set: compose all objects into one bitmap cue
                builder.finishObject();
                ArrayList objects = builder.objects;
                SubtitleCue cue;
                // No cue is built without objects or when a plane dimension is zero.
                if (!objects.isEmpty() && builder.planeWidth != 0 && builder.planeHeight != 0) {
                    // Bounding box over all objects. For example, an object at (10,20) sized
                    // 100x50 and one at (200,300) sized 50x40 give x 10..250 and y 20..340, a
                    // 240x320 box.
                    int minX = Integer.MAX_VALUE;
                    int minY = Integer.MAX_VALUE;
                    int maxX = 0;
                    int maxY = 0;
                    for (int i = 0; i < objects.size(); i++) {
                        PgsObject object = (PgsObject) objects.get(i);
                        int x = object.x;
                        int y = object.y;
                        minX = Math.min(minX, x);
                        minY = Math.min(minY, y);
                        maxX = Math.max(maxX, object.x + object.width);
                        maxY = Math.max(maxY, y + object.height);
                    }
                    int width = maxX - minX;
                    int height = maxY - minY;
                    // Computed as long so the product of large sides cannot overflow int.
                    long area = (long) height * width;
                    // An empty box, or one over 8294400 pixels, produces no cue.
                    if (width > 0 && height > 0 && area <= 8294400L) {
                        double scale;
                        // Both sides are scaled by one factor so the output area comes to about
                        // 518400 pixels. For example, 1920x1080 (2073600 pixels) gives scale 0.5
                        // and an output of 960x540.
                        if (area > 0L && area > 518400L) {
                            scale = Math.sqrt(518400.0 / area);
                        } else {
                            scale = 1.0;
                        }
                        int outWidth;
                        if (scale >= 1.0) {
                            outWidth = width;
                        } else {
                            // Rounded down, but never below 1 pixel.
                            outWidth = Math.max(1, (int) Math.floor(width * scale));
                        }
                        int outHeight;
                        if (scale >= 1.0) {
                            outHeight = height;
                        } else {
                            outHeight = Math.max(1, (int) Math.floor(height * scale));
                        }
                        int[] argb = new int[outWidth * outHeight];
                        for (int i = 0; i < objects.size(); i++) {
                            PgsObject object = (PgsObject) objects.get(i);
                            int pixelCount = object.width * object.height;
                            byte[] pixelData = object.pixels;
                            int pixelIndex = 0;
                            int dataIndex = 0;
                            // Run-length decoding: a nonzero byte is one pixel of that palette
                            // index, and a zero byte is followed by a switch byte.
                            while (pixelIndex < pixelCount && dataIndex < pixelData.length) {
                                int next = dataIndex + 1;
                                int colorIndex = pixelData[dataIndex] & 0xff;
                                if (colorIndex != 0) {
                                    int runEnd = pixelIndex + 1;
                                    PgsCueBuilder.fillRun(object, pixelIndex, runEnd, colors[colorIndex], minX, minY,
                                            width, height, outWidth, outHeight, argb);
                                    dataIndex = next;
                                    pixelIndex = runEnd;
                                    continue;
                                }
                                // A zero byte at the very end of the data stops decoding this
                                // object.
                                if (next >= pixelData.length) {
                                    break;
                                }
                                dataIndex += 2;
                                byte switchBits = pixelData[next];
                                // A zero switch byte consumes both bytes and places no pixels.
                                if ((switchBits & 0xff) != 0) {
                                    int runLength;
                                    // With bit 0x40 clear the length is 6 bits. With it set, the
                                    // low 6 bits and the next byte form a 14-bit length; for
                                    // example, 0x41 then 0x00 gives 256.
                                    if ((switchBits & 0x40) == 0) {
                                        runLength = switchBits & 0x3f;
                                    } else {
                                        int high = (switchBits & 0x3f) << 8;
                                        int low;
                                        if (dataIndex < pixelData.length) {
                                            low = pixelData[dataIndex] & 0xff;
                                            dataIndex++;
                                        } else {
                                            low = 0;
                                        }
                                        runLength = high | low;
                                    }
                                    int color;
                                    // With bit 0x80 clear the run uses palette entry 0; with it
                                    // set, the next byte is the palette index. A byte missing at
                                    // the end reads as 0.
                                    if ((switchBits & 0x80) == 0) {
                                        color = colors[0];
                                    } else {
                                        int runColorIndex;
                                        if (dataIndex < pixelData.length) {
                                            runColorIndex = pixelData[dataIndex] & 0xff;
                                            dataIndex++;
                                        } else {
                                            runColorIndex = 0;
                                        }
                                        color = colors[runColorIndex];
                                    }
                                    // Runs are clipped to the object's pixel count, so an
                                    // oversized length cannot go past the object.
                                    int runEnd = Math.min(pixelIndex + runLength, pixelCount);
                                    PgsCueBuilder.fillRun(object, pixelIndex, runEnd, color, minX, minY, width, height,
                                            outWidth, outHeight, argb);
                                    pixelIndex = runEnd;
                                }
                            }
                        }
                        // Logged only when scaling changed a dimension.
                        if (outWidth != width || outHeight != height) {
                            Diagnostics.warn("PgsParserMy",
                                    StringBuilders.ofTwoInts(width, height, "Downscaling PGS bitmap ", "x", " -> ")
                                    .append(outWidth).append("x").append(outHeight).toString());
                        }
                        Bitmap bitmap = Bitmap.createBitmap(argb, outWidth, outHeight, Bitmap.Config.ARGB_8888);
                        float planeWidth = builder.planeWidth;
                        float planeHeight = builder.planeHeight;
                        // Position and size are fractions of the plane and use the unscaled box,
                        // so a downscaled bitmap still covers the same area. For example, minX 10
                        // on a 1920-wide plane gives about 0.0052.
                        cue = new SubtitleCue(null, null, null, bitmap, minY / planeHeight, 0, 0, minX / planeWidth, 0,
                                Integer.MIN_VALUE, -3.4028235E38F, width / planeWidth, height / planeHeight, false,
                                -16777216, Integer.MIN_VALUE, 0.0F, 0);
                    } else {
                        Diagnostics.warn("PgsParserMy",
                                StringBuilders.ofTwoInts(width, height, "Skipping oversized PGS composite bitmap ", "x",
                                " pixels=").append(area).append(" objects=").append(objects.size()).toString());
                        cue = null;
                    }
                } else {
                    cue = null;
                }
                if (cue != null) {
                    cues.add(cue);
                }
                // Each display set starts from a clean builder.
                builder.reset();
                sawEndOfDisplaySet = true;
            }
            // Always jumps to the declared segment end, whatever the handler read, so skipped or
            // partly read segments do not misalign the next header.
            buffer.setPosition(segmentEnd);
        }
        // Cues from every display set in this call go out together, with the sentinel
        // -9223372036854775807 as both times.
        if (!cues.isEmpty()) {
            output.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, cues));
            return;
        }
        // When the call saw a composition and an end of display set but built no cue, an empty cue
        // list is emitted instead of nothing.
        if (sawComposition && sawEndOfDisplaySet) {
            CueListIterator emptyIterator = CueList.EMPTY_ITERATOR;
            RegularCueList emptyCues = RegularCueList.EMPTY;
            output.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, emptyCues));
        }
    }
}
