/*
 * Attaches a channel handler to the channel's selection key for a given selector, reusing the
 * stored key when it already belongs to that selector.
 */
package unnamed;

import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;

public final class SelectionKeyAttacher implements FrameSink {
    public final SelectableChannel channel;
    public final ChannelHandler attachment;
    public final SelectionKey key;

    public SelectionKeyAttacher(SelectionKey key, SelectableChannel channel, ChannelHandler attachment) {
        this.key = key;
        this.channel = channel;
        this.attachment = attachment;
    }

    @Override
    public final void attachToSelector(Selector selector) {
        SelectionKey key = this.key;

        // For another selector the key is looked up; keyFor returns null when the channel is not
        // registered there, and then nothing is reported or attached.
        if(key.selector() != selector) {
            key = channel.keyFor(selector);
            // A KeyAwareHandler learns of the replacement key before the handler is attached to
            // it.
            if(key != null && attachment instanceof KeyAwareHandler) {
                ((KeyAwareHandler)attachment).onKeyChanged(key);
            }
        }

        if(key != null) {
            key.attach(attachment);
        }
    }
}
