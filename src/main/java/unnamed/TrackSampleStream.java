package unnamed;

/**
 * A {@link SampleStream} associated with a particular track.
 */
public final class TrackSampleStream implements SampleStream {

    public final ChunkSampleStream parentStream;
    public final ChunkSampleStream primaryStream;
    public final SampleQueue sampleQueue;
    public final int trackIndex;

    /**
     * Ensures the downstream format is dispatched at most once per stream.
     */
    public boolean formatSent;

    /**
     * Creates a new SampleStream whose data is loaded from a {@link ChunkSampleStream}.
     *
     * @param parentStream The chunk source stream from which this stream loads data.
     * @param sampleQueue  The sample queue for this stream's track.
     * @param trackIndex   The index of the track within their source chunk stream.
     */
    public TrackSampleStream(ChunkSampleStream parentStream, ChunkSampleStream sampleStream, SampleQueue sampleQueue, int trackIndex) {
        this.parentStream = parentStream;
        this.primaryStream = sampleStream;
        this.sampleQueue = sampleQueue;
        this.trackIndex = trackIndex;
    }

    @Override
    public boolean isReady() {
        // A pending reset hides any queued samples, even ones already buffered.
        return !parentStream.isPendingReset()
                && this.sampleQueue.isReady(parentStream.loadingFinished);
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        if (parentStream.isPendingReset()) {
            // While a reset is pending, nothing is read and -3 is returned.
            return -3;
        } else {
            BaseMediaChunk currentChunk = parentStream.nextChunk;
            // Reading stops at the first sample the next chunk holds for this track. Those samples
            // wait until that chunk becomes current.
            if (currentChunk != null
                    && currentChunk.getFirstSampleIndex(trackIndex + 1) <= sampleQueue.getReadIndex()) {
                return -3;
            }
        }
        // The format is announced before the first sample is handed out.
        notifyDownstreamFormat();
        return this.sampleQueue.read(formatHolder, buffer, readFlags, parentStream.loadingFinished);
    }

    @Override
    public int skipData(long positionUs) {
        if (parentStream.isPendingReset()) {
            return 0;
        }
        int skipCount = this.sampleQueue.getSkipCount(positionUs, parentStream.loadingFinished);
        BaseMediaChunk currentChunk = parentStream.nextChunk;
        if (currentChunk != null) {
            // Skipping is capped at the same boundary. For example, a first index of 10 and a read
            // index of 7 allow at most 3 skipped samples.
            int maxSkipCount = currentChunk.getFirstSampleIndex(trackIndex + 1) - this.sampleQueue.getReadIndex();
            skipCount = Math.min(skipCount, maxSkipCount);
        }
        this.sampleQueue.skip(skipCount);
        // The format is only announced if something was actually skipped.
        if (skipCount > 0) {
            notifyDownstreamFormat();
        }
        return skipCount;
    }

    public void notifyDownstreamFormat() {
        if (!formatSent) {
            parentStream.eventDispatcher.dispatchDownstreamFormat(parentStream.trackTypes[trackIndex],
                    parentStream.formats[trackIndex], 0, null, parentStream.lastSeekPositionUs);
            this.formatSent = true;
        }
    }
}
