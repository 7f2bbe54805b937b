// Stand-in for the Flutter engine's EventChannel: a stream of events on one channel name, started and stopped by the Dart side's listen and cancel calls.
package unnamed;

public final class f55 {
    public final BinaryMessenger messenger;
    public final String name;

    public f55(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void K(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        StructuredCodec codec = StructuredCodec.INSTANCE;
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodCall call = codec.decodeEnvelope(message);
            if ("listen".equals(call.method)) {
                // A repeated listen cancels no earlier stream here, unlike Flutter's EventChannel,
                // which does.
                handler.onListen(call.args, new EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(name, codec.encodeSuccess(event), null);
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        messenger.send(name, codec.encodeErrorDetails(code, message, details), null);
                    }

                    @Override
                    public void endOfStream() {
                        messenger.send(name, null, null);
                    }
                });
                reply.reply(codec.encodeSuccess(null));
            } else if ("cancel".equals(call.method)) {
                // Flutter answers a cancel without an active stream with an error; this stub
                // always calls onCancel.
                handler.onCancel(call.args);
                reply.reply(codec.encodeSuccess(null));
            } else {
                reply.reply(null);
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String code, String message, Object details);

        void endOfStream();
    }
}
