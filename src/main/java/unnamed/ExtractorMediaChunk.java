/*
 * Loads one media chunk through a ChunkExtractor into the chunk's output, and can resume after an
 * interrupted load. loadPosition counts the bytes of dataSpec already consumed. A later load()
 * therefore opens only the rest, and it initializes the extractor only while loadPosition is still
 * 0. cancelLoad sets a volatile flag that the read loop checks before each read. loadCompleted
 * becomes true only when a load finishes without that flag set.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSpec;
import java.io.IOException;

public final class ExtractorMediaChunk extends MediaChunk {
    public final int sampleOffsetUs;
    public final long startTimeUs;
    public final ChunkExtractor chunkExtractor;
    public long loadPosition;
    public volatile boolean cancelled;
    public boolean loadCompleted;

    public ExtractorMediaChunk(CacheSlot cacheSlot, DataSpec dataSpec, androidx.media3.common.Format thumbnailBitmap, int i, Object obj, long j, long j2, long j3, long j4, long j5, int i2, long j6, ChunkExtractor chunkExtractor) {
        super(cacheSlot, dataSpec, thumbnailBitmap, i, obj, j, j2, j3, j4, j5);
        this.sampleOffsetUs = i2;
        this.startTimeUs = j6;
        this.chunkExtractor = chunkExtractor;
    }

    @Override
    public final long getStartTimeUs() {
        long chunkStartUs = this.chunkStartUs;
        // Shifts the inherited chunk start by sampleOffsetUs, e.g. 2,000,000 plus 500 gives
        // 2,000,500.
        return chunkStartUs + this.sampleOffsetUs;
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }

    @Override
    public final void load() throws IOException {
        ChunkOutput output = this.output;
        output.getClass();
        if (this.loadPosition == 0) {
            output.setSampleOffsetUs(this.startTimeUs);
            ChunkExtractor chunkExtractor = this.chunkExtractor;
            long j = this.clipStartUs;
            long j2 = -9223372036854775807L;
            // Clip bounds are made relative to startTimeUs, e.g. clipStartUs 5,000,000 with
            // startTimeUs 2,000,000 gives 3,000,000. The value -9223372036854775807L is passed
            // through unchanged.
            long j3 = j == -9223372036854775807L ? j : j - this.startTimeUs;
            long j4 = this.clipEndUs;
            chunkExtractor.init(output, j3, j4 != -9223372036854775807L ? j4 - this.startTimeUs : j2);
        }
        try {
            // Opens only the bytes after loadPosition, so a resumed load does not feed the
            // extractor data it has already read.
            DataSpec loadDataSpec = this.dataSpec.subrange(this.loadPosition);
            DefaultExtractorInput defaultExtractorInput = new DefaultExtractorInput(this.dataSource, loadDataSpec.position, this.dataSource.open(loadDataSpec));
            try {
                while (!this.cancelled) {
                    int read = this.chunkExtractor.extractor.read(defaultExtractorInput, ChunkExtractor.READ_LIMIT);
                    // A result of 0 keeps reading; 1 fails this check with an
                    // IllegalStateException; any other value ends the loop.
                    Assertions.checkState(read != 1);
                    if (!(read == 0)) {
                        break;
                    }
                }
                androidx.media3.common.Format thumbnailBitmap = this.format;
                String str = thumbnailBitmap.mimeType;
                int i = thumbnailBitmap.tileCountHorizontal;
                int i2 = thumbnailBitmap.tileCountVertical;
                // Image grids get one empty sample per further tile, spread evenly over the chunk.
                if (MimeTypes.isImage(str) && (i > 1 || i2 > 1) && i != -1 && i2 != -1) {
                    TrackOutput track = output.track(0, 4);
                    int i3 = i * i2;
                    // Integer division spreads tiles over the chunk duration, e.g. a 3x2 grid over
                    // 6,000,000 gives j5 1,000,000 and samples at 1,000,000 through 5,000,000 for
                    // i4 1 to 5.
                    long j5 = (this.endPositionUs - this.startPositionUs) / i3;
                    for (int i4 = 1; i4 < i3; i4++) {
                        track.appendSampleData(0, new SampleBuffer());
                        track.sampleMetadata(i4 * j5, 0, 0, 0, null);
                    }
                }
            } finally {
                // In a finally block, so progress is saved even when a read throws; it is measured
                // from the start of dataSpec.
                this.loadPosition = defaultExtractorInput.position - this.dataSpec.position;
            }
        } finally {
            // Closes the data source on every exit path, including failures.
            Util.closeQuietly(this.dataSource);
        }
        // A cancelled load stays incomplete, so the chunk can be loaded again from loadPosition.
        this.loadCompleted = !this.cancelled;
    }

    @Override
    public final void cancelLoad() {
        // The loading thread sees this at its next loop check; a read already in progress is not
        // interrupted.
        this.cancelled = true;
    }
}
