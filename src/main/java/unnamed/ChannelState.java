/*
 * Per-channel state holding the output sink, a pending count starting at zero, and its own buffer.
 */
package unnamed;

public final class ChannelState {
    public final ChannelSink sink;
    public int pendingCount = 0;
    public final ChannelBuffer buffer = new ChannelBuffer();

    public ChannelState(ChannelSink sink) {
        this.sink = sink;
    }
}
