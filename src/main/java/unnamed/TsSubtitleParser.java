/*
 * Turns caption sections of an MPEG transport stream into text cue samples. createTracks picks the
 * charset from the descriptor for componentTag and declares the cue track format. consume hands
 * each section to parseCaptions, which collects caption strings, resolves the sample time and
 * writes one encoded cue per section. Decoding uses the charset field, so a descriptor-specific
 * charset applies only after createTracks has run.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class TsSubtitleParser extends SectionReader {
    public final ChangeCallback descriptors;
    public final String language;
    public Charset charset = TextCharsets.DEFAULT;
    public PtsAdjuster timestampAdjuster;

    public TsSubtitleParser(String language, ChangeCallback charsetFromComponentCode) {
        super(3);
        this.language = language;
        this.descriptors = charsetFromComponentCode;
    }

    @Override
    public final void createTracks(ExtractorSink output, TrackIdGenerator idGenerator) {
        output.getClass();
        ComponentDescriptor descriptor = (ComponentDescriptor) this.descriptors.apply(componentTag);
        Charset resolved;
        if (descriptor != null) {
            // Code 2 selects ALTERNATE, 3 selects Shift_JIS, 4 to 7 look up a charset by name, and
            // any other code uses DEFAULT. A null lookup or a null descriptor also falls back to
            // DEFAULT.
            switch (descriptor.encodingCode) {
                case 2:
                    resolved = TextCharsets.ALTERNATE;
                    break;
                case 3:
                    resolved = ComponentDescriptor.charsetForName("Shift_JIS");
                    break;
                case 4:
                    resolved = ComponentDescriptor.charsetForName("");
                    break;
                case 5:
                case 6:
                    resolved = ComponentDescriptor.charsetForName("");
                    break;
                case 7:
                    resolved = ComponentDescriptor.charsetForName("");
                    break;
                default:
                    resolved = TextCharsets.DEFAULT;
                    break;
            }
            if (resolved == null) {
                resolved = TextCharsets.DEFAULT;
            }
        } else {
            resolved = TextCharsets.DEFAULT;
        }
        this.charset = resolved;
        SampleOutput out = this.trackOutput();
        FormatBuilder format = new FormatBuilder();
        format.id = formatId;
        format.containerMimeType = MimeTypeUtil.normalize("video/mp2t");
        format.sampleMimeType = MimeTypeUtil.normalize("application/x-media3-cues");
        format.codecs = "text/x-hdmv-textst";
        format.cueReplacementBehavior = 2;
        format.language = this.language;
        TypeIdentifier.applyFormat(format, out);
    }

    @Override
    public final void consume(long timeUs, byte[] data, int limit) {
        data.getClass();
        parseCaptions(timeUs, data, 0, limit);
    }

    public final void parseCaptions(long timeUs, byte[] data, int offset, int limit) {
        data.getClass();
        // Sections shorter than three bytes, or whose first byte is not 130, are dropped silently.
        if (limit - offset < 3) {
            return;
        }
        if ((data[offset + 0] & 0xFF) != 130) {
            return;
        }
        // Example: length bytes 0x00 0x20 give 32, so the section ends at offset + 35 unless limit
        // comes first.
        int sectionLength = (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF);
        int sectionStart = offset + 3;
        int sectionLimit = Math.min(limit, sectionStart + sectionLength);
        // Eleven bytes cover the two five-byte timestamps and the flag byte at offset + 13.
        if (sectionLimit - sectionStart < 11) {
            return;
        }

        long pstsMs = readTimestamp(sectionStart, data);
        long pendMs = readTimestamp(offset + 8, data);
        // Bit 7 of the flag byte marks a palette, whose two-byte length is skipped along with its
        // data.
        boolean hasPalette = (data[offset + 13] & 0x80) != 0;

        int compositionsOffset = offset + 14;
        if (hasPalette) {
            if (sectionLimit - compositionsOffset < 2) {
                return;
            }
            int paletteBytes = (data[compositionsOffset] & 0xFF) << 8
                    | (data[compositionsOffset + 1] & 0xFF);
            compositionsOffset += 2 + paletteBytes;
        }
        if (compositionsOffset >= sectionLimit) {
            return;
        }

        // Each composition has a four-byte header whose last two bytes give its data length, and
        // the end is clamped to the section.
        int compositionCount = data[compositionsOffset++] & 0xFF;
        List<String> captionLines = new ArrayList<>();
        for (int i = 0; i < compositionCount; i++) {
            if (sectionLimit - compositionsOffset < 4) {
                break;
            }
            int compositionDataLength = (data[compositionsOffset + 2] & 0xFF) << 8
                    | (data[compositionsOffset + 3] & 0xFF);
            compositionsOffset += 4;
            int compositionEnd = Math.min(sectionLimit, compositionsOffset + compositionDataLength);
            StringBuilder line = new StringBuilder();
            // Bytes other than 0x1B are skipped. After 0x1B come a code byte and a length byte:
            // code 10 adds a newline, code 1 decodes the string with charset, and other codes skip
            // their bytes.
            while (compositionsOffset + 2 < compositionEnd) {
                if ((data[compositionsOffset] & 0xFF) != 0x1B) {
                    compositionsOffset++;
                    continue;
                }
                int character = data[compositionsOffset + 1] & 0xFF;
                int stringLength = data[compositionsOffset + 2] & 0xFF;
                int stringStart = compositionsOffset + 3;
                int stringEnd = stringStart + stringLength;
                // A string running past the composition stops the scan and keeps what was read.
                if (stringEnd > compositionEnd) {
                    break;
                }
                if (character == 10) {
                    line.append('\n');
                } else if (character == 1) {
                    line.append(new String(data, stringStart, stringLength, charset));
                }
                compositionsOffset = stringEnd;
            }
            // Blank lines are dropped, so a section with only newline codes writes no sample.
            if (!StringSearchUtil.isBlank(line)) {
                captionLines.add(line.toString());
            }
            compositionsOffset = compositionEnd;
        }

        if (captionLines.isEmpty()) {
            return;
        }
        // Long.MIN_VALUE + 1 marks an unknown time. It is derived from the first timestamp when an
        // adjuster is set; otherwise the section is dropped.
        if (timeUs == -9223372036854775807L && timestampAdjuster != null) {
            timeUs = timestampAdjuster.adjustPts(pstsMs);
        }
        if (timeUs == -9223372036854775807L) {
            return;
        }
        // A negative span clamps to zero. Timestamps 90000 and 180000 give 90000 ticks, which
        // become 1000000 microseconds.
        long trackDurationUs = (pendMs - pstsMs) < 0 ? 0 : pendMs - pstsMs;
        // 90 kHz ticks to microseconds
        long sampleDurationUs = trackDurationUs * 100 / 9;
        String text = CollectionUtil.joinToString(captionLines, "\n", null, null, null, 62);
        byte[] sampleData = CueEncoder.encode(sampleDurationUs,
                AppUtils.listOfOne(new TextCue(text, null, null, null, -3.4028235E38f, Integer.MIN_VALUE,
                        Integer.MIN_VALUE, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE,
                        -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE,
                        0.0f, 0)));
        sampleData.getClass();
        // All lines join into one TextCue, encoded and written at timeUs with flag 1.
        SampleWriter.writeSample(this.trackOutput(), sampleData, 0, sampleData.length, timeUs, 1);
    }

    // 33-bit timestamp: lowest bit of the first byte followed by four full bytes
    public static long readTimestamp(int offset, byte[] data) {
        // Example: bytes 0x01 0x00 0x00 0x00 0x10 give 4294967312, and the other bits of the first
        // byte are ignored.
        long value = data[offset] & 1L;
        for (int i = 1; i < 5; i++) {
            value = value << 8 | (data[offset + i] & 0xFFL);
        }
        return value;
    }
}
