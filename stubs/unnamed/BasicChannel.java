// Stand-in for the Flutter engine's BasicMessageChannel: messages of one codec on one channel name.
package unnamed;

public final class BasicChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final Object codec;

    public BasicChannel(BinaryMessenger messenger, String name, Object codec, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Hands the callback the raw reply bytes, unlike Flutter's BasicMessageChannel, which decodes
     * the reply with the codec before passing it on.
     */
    public void send(Object message, ByteReplyHandler callback) {
        messenger.send(name, ((ReplyDecoder) codec).encodeMessage(message), callback);
    }

    public void setHandler(Handler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        ReplyDecoder messageCodec = (ReplyDecoder) codec;
        messenger.setMessageHandler(name, (message, reply) -> handler.onMessage(messageCodec.decodeMessage(message),
                value -> reply.reply(messageCodec.encodeMessage(value))));
    }

    public interface Handler {
        void onMessage(Object message, ReplyCallback reply);
    }
}
