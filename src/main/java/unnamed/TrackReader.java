/*
 * Base for readers that turn packets into track samples. Subclasses supply readTimeUs to get a
 * packet's time and readSample to fill frame data. The base holds the seek, position and state
 * fields that reset reinitializes.
 */
package unnamed;

import androidx.media3.common.ParserException;

public abstract class TrackReader {
    public long position;
    public TrackSink trackOutput;
    public long sampleCount;
    public Seeker seekMap;
    public long seekPosition;
    public boolean seekable;
    public boolean reading;
    public MultiRoleWrapper sampleTimes = new MultiRoleWrapper();
    public int state;
    public long timeOffset;
    public final PacketAssembler scratch = new PacketAssembler();
    public int parseState;
    public SampleWriter sampleQueue;

    public abstract long readTimeUs(PacketData packet);

    public abstract boolean readSample(PacketData component, long currentTimeUs, MultiRoleWrapper frames) throws ParserException;

    public void setPosition(long j) {
        this.position = j;
    }

    /**
     * A true argument discards the accumulated sample times and time offset and returns to state
     * 0, while false only moves to state 1. Both paths set seekPosition to -1 and position to 0.
     */
    public void reset(boolean z) {
        if (z) {
            this.sampleTimes = new MultiRoleWrapper();
            this.timeOffset = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.seekPosition = -1L;
        this.position = 0L;
    }
}
