// Stand-in for the Flutter engine's MethodChannel (io.flutter.plugin.common.MethodChannel): method calls on one channel name, encoded by a codec and carried by the messenger.
package unnamed;

import android.util.Log;

import io.flutter.plugin.common.FlutterException;

public final class BridgeChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final EnvelopeCodec codec;

    public BridgeChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StructuredCodec.INSTANCE, null);
    }

    /**
     * The task queue is dropped here; Flutter's MethodChannel keeps it and hands it to
     * setMessageHandler with each handler.
     */
    public BridgeChannel(BinaryMessenger messenger, String name, EnvelopeCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void invokeMethod(String method, Object arguments, StatusListener callback) {
        messenger.send(name, codec.encodeEnvelope(new MethodCall(arguments, method)), callback == null ? null : reply -> {
            // An empty reply means that no handler implements the method.
            if (reply == null) {
                callback.onComplete();
                return;
            }
            // Only FlutterException is caught; Flutter's MethodChannel also catches and logs any
            // other RuntimeException the callback throws, which here escapes.
            try {
                callback.onResult(codec.decodeResult(reply));
            } catch (FlutterException e) {
                callback.onError(e.code, e.getMessage(), e.details);
            }
        });
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodCall call = codec.decodeEnvelope(message);
            try {
                handler.onMethodCall(call, new ImageListener() {
                    @Override
                    public void onResult(Object result) {
                        reply.reply(codec.encodeSuccess(result));
                    }

                    @Override
                    public void onError(String code, String message, Object details) {
                        reply.reply(codec.encodeErrorDetails(code, message, details));
                    }

                    @Override
                    public void onComplete() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                reply.reply(codec.encodeErrorDetails("error", e.getMessage(), Log.getStackTraceString(e)));
            }
        });
    }
}
