/*
 * Sits between a StreamExtractor and per-track outputs. The extractor calls track for each id and
 * gets a BindingTrackOutput that forwards to a TrackSink from the current TrackOutputSource, or to
 * a discarding output when there is no source. initialize binds the source and timestamp offset:
 * the first call initializes the extractor, and later calls seek it back to the start and rebind
 * every existing track. endTracks snapshots each track's format, after which no new ids may be
 * created. The last seek map is kept so a chunk index can be read from it.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Objects;

public final class ChunkExtractorOutput implements TrackOutputHost {
    public final StreamExtractor output;
    public final MediaFormat primaryFormat;
    public final int primaryTrackType;
    /**
     * Keyed by track id, with BindingTrackOutput values.
     */
    public final SparseArray tracks = new SparseArray();
    /**
     * Remembers each id's track type so rebinding in initialize can request a sink of the same
     * type.
     */
    private final SparseIntArray trackTypes = new SparseIntArray();
    public boolean initialized;
    public long timestampOffset;
    public TrackOutputSource providerFactory;
    public SeekMapping seekMap;
    /**
     * Null until endTracks runs; track relies on that to reject new ids afterwards.
     */
    public MediaFormat[] formats;

    public static final PositionRef ZERO_POSITION = new PositionRef(0);

    public ChunkExtractorOutput(StreamExtractor output, int primaryTrackType, MediaFormat primaryFormat) {
        this.output = output;
        this.primaryTrackType = primaryTrackType;
        this.primaryFormat = primaryFormat;
    }

    @Override
    public final void endTracks() {
        SparseArray sparseArray = tracks;
        MediaFormat[] formatArray = new MediaFormat[sparseArray.size()];
        for (int i = 0; i < sparseArray.size(); i++) {
            // requireNonNull throws if any track still has no sampleFormat, so every track must
            // have a format by the time endTracks is called.
            formatArray[i] = Objects.requireNonNull(((BindingTrackOutput) sparseArray.valueAt(i)).sampleFormat);
        }
        formats = formatArray;
    }

    /**
     * Returns the seek map itself if it is a ChunkIndexMap, the index inside a WrappedSeekMap, and
     * otherwise null, including before setSeekMap is called.
     */
    public final ChunkIndexMap getChunkIndex() {
        SeekMapping currentSeekMap = this.seekMap;
        if (currentSeekMap instanceof ChunkIndexMap) {
            return (ChunkIndexMap) currentSeekMap;
        }
        if (currentSeekMap instanceof WrappedSeekMap) {
            return ((WrappedSeekMap) currentSeekMap).chunkIndex;
        }
        return null;
    }

    @Override
    public final TrackSink track(int id, int type) {
        SparseArray sparseArray = this.tracks;
        BindingTrackOutput binding = (BindingTrackOutput) sparseArray.get(id);
        // A repeated id returns the existing binding and ignores the type passed this time.
        if (binding == null) {
            // Creating a new track after endTracks fails this check.
            Diagnostics.checkState(this.formats == null);
            // Only a track whose type equals primaryTrackType starts with primaryFormat; every
            // other track starts with no format.
            binding = new BindingTrackOutput(id, type, type == this.primaryTrackType ? this.primaryFormat : null);
            TrackOutputSource provider = this.providerFactory;
            long j = this.timestampOffset;
            if (provider == null) {
                binding.trackOutput = binding.discardingOutput;
            } else {
                binding.timestampOffset = j;
                TrackSink sink = provider.createTrackOutput(type);
                binding.trackOutput = sink;
                MediaFormat sampleFormat = binding.sampleFormat;
                if (sampleFormat != null) {
                    // A format already known is sent first, so the new sink gets it before any
                    // samples.
                    sink.format(sampleFormat);
                }
            }
            sparseArray.put(id, binding);
            trackTypes.put(id, type);
        }
        return binding;
    }

    /**
     * j is the start position passed to seek and j2 is the timestamp offset for bound tracks. A
     * null provider makes every track discard its samples.
     */
    public final void initialize(TrackOutputSource provider, long j, long j2) {
        this.providerFactory = provider;
        this.timestampOffset = j2;
        if (!this.initialized) {
            StreamExtractor extractor = this.output;
            extractor.init(this);
            // The sentinel -9223372036854775807 means there is no start position, so the first
            // initialization skips the seek.
            if (j != -9223372036854775807L) {
                extractor.seek(0L, j);
            }
            this.initialized = true;
            return;
        }
        StreamExtractor extractor = this.output;
        // On re-initialization the sentinel becomes 0, so the extractor always seeks, in that case
        // back to position 0.
        if (j == -9223372036854775807L) {
            j = 0;
        }
        extractor.seek(0L, j);
        int i = 0;
        while (true) {
            SparseArray sparseArray = this.tracks;
            if (i >= sparseArray.size()) {
                return;
            }
            BindingTrackOutput binding = (BindingTrackOutput) sparseArray.valueAt(i);
            if (provider == null) {
                binding.trackOutput = binding.discardingOutput;
            } else {
                binding.timestampOffset = j2;
                // Each rebind takes a new sink from the provider for the stored type and resends
                // the known format.
                TrackSink sink = provider.createTrackOutput(trackTypes.get(binding.id));
                binding.trackOutput = sink;
                MediaFormat sampleFormat = binding.sampleFormat;
                if (sampleFormat != null) {
                    sink.format(sampleFormat);
                }
            }
            i++;
        }
    }

    @Override
    public final void setSeekMap(SeekMapping seekMap) {
        this.seekMap = seekMap;
    }
}
