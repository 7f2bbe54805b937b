package unnamed;

import kotlin.Unit;

public final class ClosableChannel implements Closable
{
    public final SemanticsHost source;
    public final Channel channel;
    
    public ClosableChannel(final SemanticsHost source) {
        this.source = source;
        this.channel = ChannelFactory.create(0, 7, null);
    }
    
    @Override
    public final void close() {
        // Sends one Unit into the channel as a signal. Nothing here closes the channel itself.
        this.channel.send(Unit.INSTANCE);
    }
}
