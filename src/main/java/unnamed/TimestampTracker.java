package unnamed;

import androidx.media3.extractor.TrackOutput;

public final class TimestampTracker {
    public long position;
    public boolean unitKeyframe;
    public int unitBytes;
    public long unitTimeUs;
    public boolean searching;
    public boolean sliceStart;
    public boolean prefixStart;
    public boolean inSample;
    public boolean inPrefix;
    public long samplePosition;
    public long sampleTimeUs;
    public boolean sampleIsKeyframe;
    public final TrackOutput output;

    public TimestampTracker(TrackOutput output) {
        this.output = output;
    }

    /**
     * Writes the metadata of the pending sample, if there is one.
     *
     * @param offset Offset passed on with the sample metadata.
     */
    public final void flush(int offset) {
        long timeUs = this.sampleTimeUs;
        // -9223372036854775807L marks an unset time.
        if (timeUs != -9223372036854775807L) {
            long end = this.position;
            long start = this.samplePosition;
            // Nothing is written for an empty sample. For example, position 1500 and
            // samplePosition 1000 give a size of 500.
            if (end != start) {
                // Flag 1 is sent when sampleIsKeyframe is set, and 0 otherwise.
                int flags = this.sampleIsKeyframe ? 1 : 0;
                // The size is cast to int, so the gap must fit. Fields are left unchanged, so a
                // repeated call writes the same sample again.
                output.sampleMetadata(timeUs, flags, (int) (end - start), offset, null);
            }
        }
    }
}
