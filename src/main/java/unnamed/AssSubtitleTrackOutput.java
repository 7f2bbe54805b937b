/*
 * Wraps a SampleWriter so that each sample of an SSA/ASS subtitle track is also handed to an
 * AssHandler as dialogue with start and end times in milliseconds, while every call is still
 * forwarded to the delegate. setFormat must run before writeSample, because it marks the track as
 * SSA and stores the format id that is later passed as the track id. writeSample reads the current
 * sample's bytes from the shared SubtitleSampleSource rather than from its own arguments.
 */
package unnamed;

import io.github.dradavo.ass.media.AssHandler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AssSubtitleTrackOutput
implements SampleWriter {
    public final SampleWriter delegate;
    public final AssHandler assHandler;
    public final SubtitleSampleSource sampleHolder;
    /**
     * Matches an optional hours part, then minutes and seconds, then centiseconds after either a
     * colon or a dot; the whole trimmed field must match.
     */
    public static final Pattern TIMESTAMP_PATTERN = Pattern.compile("(?:(\\d+):)?(\\d+):(\\d+)[:.](\\d+)");
    public String ssaHeader;
    /**
     * Set by setFormat and never cleared, so once an SSA format is seen every later sample is
     * parsed.
     */
    public boolean ssaTrack;

    public AssSubtitleTrackOutput(SampleWriter sampleWriter, AssHandler assHandler, SubtitleSampleSource sampleSource) {
        this.assHandler = assHandler;
        this.delegate = sampleWriter;
        this.sampleHolder = sampleSource;
    }

    /** Returns the index just past the n-th comma (44) in the bytes, or 0 if there is none. */
    public static int findFieldStart(int n, byte[] bytes) {
        if (n != 0) {
            int position = 0;
            int commas = 0;
            for (byte b : bytes) {
                position++;
                if (b == 44 && ++commas == n) {
                    return position;
                }
            }
        }
        return 0;
    }

    @Override
    public void writeSample(long time, int sampleFlags, int size, int offset, SampleEncryption cryptoData) {
        if (this.ssaTrack) {
            // Sentinel for an unknown time; it stays the end time when the end field does not
            // match the pattern.
            long endTime = -9223372036854775807L;
            if (time != -9223372036854775807L) {
                SampleBytes sample = this.sampleHolder.subtitleSample;
                // The sample holds comma-separated fields: the bytes between the first and second
                // comma are the end time, and the dialogue text starts right after the second
                // comma.
                int fieldStart = AssSubtitleTrackOutput.findFieldStart(1, sample.data);
                int textStart = AssSubtitleTrackOutput.findFieldStart(2, sample.data);
                byte[] data = sample.data;
                int fieldEnd = textStart - 1;
                Bounds.checkRange(fieldStart, fieldEnd, data.length);
                String field = new String(data, fieldStart, fieldEnd - fieldStart, Utf8Charset.CHARSET);
                // Trim characters up to and including space from both ends
                int first = 0;
                int last = field.length() - 1;
                boolean startFound = false;
                while (first <= last) {
                    boolean blank = CertUtil.compare(field.charAt(!startFound ? first : last), 32) <= 0;
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                            continue;
                        }
                        first++;
                        continue;
                    }
                    if (!blank) break;
                    last--;
                }
                String endField = field.subSequence(first, last + 1).toString();
                Matcher matcher = TIMESTAMP_PATTERN.matcher(endField);
                if (matcher.matches()) {
                    // Converted to microseconds: for example, "0:00:05.50" gives 5,000,000 + 50 *
                    // 10,000 = 5,500,000 µs, which becomes 5500 ms below.
                    long hoursUs = matcher.group(1) == null ? 0L : Long.parseLong(matcher.group(1)) * 3600000000L;
                    long minutesUs = Long.parseLong(matcher.group(2)) * 60000000L + hoursUs;
                    long secondsUs = Long.parseLong(matcher.group(3)) * 1000000L + minutesUs;
                    endTime = secondsUs + Long.parseLong(matcher.group(4)) * 10000L;
                }
                String trackId = this.ssaHeader;
                // Both times are in microseconds and are divided down to milliseconds for the
                // handler.
                long startMs = time / 1000L;
                long endMs = endTime / 1000L;
                byte[] dialogue = sample.data;
                // The dialogue runs from just after the second comma up to the sample's limit, not
                // to the end of the array.
                int length = sample.limit - textStart;
                this.assHandler.readTrackDialogue(trackId, startMs, endMs, dialogue, textStart, length);
            }
        }
        // Always forwarded, for SSA and other tracks alike, after any dialogue has been handed
        // off.
        this.delegate.writeSample(time, sampleFlags, size, offset, cryptoData);
    }

    @Override
    public void appendBuffer(SampleBytes data, int length, int offset) {
        this.delegate.appendBuffer(data, length, offset);
    }

    @Override
    public int readBuffer(InputStreamLike input, int length, boolean allowEndOfInput) {
        return this.delegate.readBuffer(input, length, allowEndOfInput);
    }

    @Override
    public void setFormat(ChunkInfo format) {
        // Either the sample MIME type or the container MIME type marks the track as SSA.
        if (CertUtil.areEqual(format.sampleMimeType, "text/x-ssa") || CertUtil.areEqual(format.containerMimeType, "text/x-ssa")) {
            this.ssaTrack = true;
            this.ssaHeader = format.id;
        }
        this.delegate.setFormat(format);
    }
}
