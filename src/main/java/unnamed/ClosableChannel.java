/*
 * Pairs a source object with a rendezvous channel that has no buffer; close offers Unit without
 * suspending, so the signal goes through only if a receiver is already waiting.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ClosableChannel implements AutoCloseable
{
    public final SemanticsHost source;
    public final Channel channel;
    
    public ClosableChannel(final SemanticsHost source) {
        this.source = source;
        this.channel = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
    }
    
    @Override
    public final void close() {
        this.channel.offer(Unit.INSTANCE);
    }
}
