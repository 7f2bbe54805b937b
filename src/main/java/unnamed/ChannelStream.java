/*
 * Stream whose lifecycle is carried out by a ChannelSink created in init and driven on the
 * executor. init must run before dispose, getPendingCount or start, since each uses sink directly.
 * start, stop and send only post tasks to the executor, so their work happens later. onMessage and
 * onStart do nothing here.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ChannelStream extends StreamBase {
    public ChannelSink sink;
    public final ProviderFactory config;

    public ChannelStream(ProviderFactory providerFactory, StreamContext streamContext) {
        super(streamContext);
        this.config = providerFactory;
    }

    @Override
    public final void onMessage(Packet packet, boolean z) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final synchronized void dispose() {
        ((ChannelSink) this.sink).close();
        super.dispose();
    }

    @Override
    public final int getPendingCount() {
        ChannelSink channelSink = this.sink;
        int size;
        // The queue size is read while holding the sink's monitor.
        synchronized (channelSink) {
            size = ((ArrayDeque) channelSink.queue).size();
        }
        return size;
    }

    @Override
    public final void init(SinkFactory sinkFactory) {
        this.sink = new ChannelSink(this.config, sinkFactory, this.executor);
    }

    @Override
    public final void start() {
        this.executor.post(new ChannelTask(2, (ChannelSink) this.sink), true);
    }

    @Override
    public final void stop() {
        this.executor.post(new ChannelTask(1, this), true);
    }

    @Override
    public final void send(OutgoingRequest outgoingRequest) {
        this.executor.post(new SendTask(this, outgoingRequest), true);
    }
}
