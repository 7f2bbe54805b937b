/*
 * Streams raw PCM audio from a WAV container into one track as samples made of whole frames. The
 * constructor requires the block size to equal bits per sample times channels over 8. It also
 * derives the bitrate and a read limit of about a tenth of a second, and builds the track format
 * from them. commitSample publishes a seek map and that format, and applies the map's start time
 * as the timestamp offset. readSample buffers bytes up to the limit and writes whole frames, timed
 * from a running frame count that seekTo resets.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.math.RoundingMode;

public final class PcmExtractor implements SampleReader {
    public int bytesBuffered;
    public final ExtractorOutput output;
    public final PcmFormat format;
    public final SampleWriter trackOutput;
    public long framesWritten;
    public long timeUs;
    public final int maxInputSize;
    public final ChunkInfo trackFormat;

    public PcmExtractor(ExtractorOutput output, SampleWriter trackOutput, PcmFormat format, String languages, int groupIndex) throws ParserException {
        this.output = output;
        this.trackOutput = trackOutput;
        this.format = format;
        int channels = format.channelCount;
        int sampleRate = format.sampleRate;
        int bitsPerSample = format.bitsPerSample;
        // Example: 16-bit stereo gives (16*2)/8 = 4 bytes per frame; any other block size throws a
        // malformed-container error.
        int bytesPerFrame = (bitsPerSample * channels) / 8;
        int blockSize = format.blockSize;
        if (blockSize != bytesPerFrame) {
            String message = "Expected block size: " + bytesPerFrame + "; got: " + blockSize;
            throw ParserException.createForMalformedContainer(message, null);
        }
        int bytesPerSecond = sampleRate * bytesPerFrame;
        int bitrate = bytesPerSecond * 8;
        // At 44100 Hz and 4 bytes per frame, 176400 bytes per second give a limit of 17640 bytes.
        // The max keeps the limit at one frame or more at very low rates.
        this.maxInputSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
        FormatBuilder builder = new FormatBuilder();
        builder.containerMimeType = Mime.normalize("audio/wav");
        builder.sampleMimeType = Mime.normalize(languages);
        builder.averageBitrate = bitrate;
        builder.peakBitrate = bitrate;
        builder.maxInputSize = this.maxInputSize;
        builder.channelCount = channels;
        int extraWords = format.extraWords;
        // Extra words are 4-byte units, so 3 words give 12 bytes; zero words give -1.
        builder.extraBytes = extraWords == 0 ? -1 : extraWords << 2;
        builder.sampleRate = sampleRate;
        builder.groupIndex = groupIndex;
        this.trackFormat = new ChunkInfo(builder);
    }

    @Override
    public final void seekTo(long timeUs) {
        this.timeUs = timeUs;
        this.bytesBuffered = 0;
        this.framesWritten = 0L;
    }

    @Override
    public final boolean readSample(ExtractorInput extractorInput, long bytesLeft) {
        // Reads until the buffer reaches the limit or the bytes for this call run out. A -1 read
        // ends the loop by zeroing bytesLeft.
        while (bytesLeft > 0) {
            int buffered = this.bytesBuffered;
            int limit = this.maxInputSize;
            if (buffered >= limit) {
                break;
            }
            int toRead = (int) Math.min(limit - buffered, bytesLeft);
            int readSampleData = this.trackOutput.readSampleData(extractorInput, toRead, true);
            if (readSampleData == -1) {
                bytesLeft = 0;
            } else {
                this.bytesBuffered += readSampleData;
                bytesLeft -= readSampleData;
            }
        }
        PcmFormat pcmFormat = this.format;
        int blockSize = pcmFormat.blockSize;
        // Only whole frames are written, and leftover bytes stay buffered for the next call.
        // Example: 17642 bytes with 4-byte frames give 4410 frames, so 17640 bytes are written and
        // 2 are kept.
        int frames = this.bytesBuffered / blockSize;
        if (frames > 0) {
            long startUs = this.timeUs;
            long written = this.framesWritten;
            long rate = pcmFormat.sampleRate;
            String systemUptimeMs = Util.DEVICE_INFO;
            // Sample time is the seek start plus frames already written, converted to microseconds
            // and rounded down. For example, 44100 written frames at 44100 Hz add 1000000 µs.
            long sampleTimeUs = startUs + Util.scaleLargeValue(written, 1000000L, rate, RoundingMode.DOWN);
            int size = frames * blockSize;
            int remaining = this.bytesBuffered - size;
            // The leftover byte count is passed after the size and also becomes the new buffered
            // count.
            this.trackOutput.writeSample(sampleTimeUs, 1, size, remaining, null);
            this.framesWritten += frames;
            this.bytesBuffered = remaining;
        }
        // True once this call's byte budget is spent or the input has ended.
        return bytesLeft <= 0;
    }

    @Override
    public final void commitSample(long length, int offset) {
        // A new seek map is built from the format and the given offset and length on each call.
        PcmSeekMap pcmSeekMap = new PcmSeekMap(this.format, 1, offset, length);
        this.output.seekMap(pcmSeekMap);
        SampleWriter sampleWriter = this.trackOutput;
        ChunkInfo d = this.trackFormat;
        sampleWriter.setFormat(d);
        sampleWriter.onTimestampOffset(pcmSeekMap.startTimeUs);
    }
}
