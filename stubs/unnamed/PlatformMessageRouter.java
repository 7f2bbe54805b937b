// Stand-in for the Flutter engine's DartMessenger: no Dart isolate runs here, so a message sent on a channel goes to the handler set on that name and its reply goes back to the sender.
package unnamed;

import android.util.Log;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class PlatformMessageRouter implements BinaryMessenger {
    public final FlutterJNI flutterJNI;
    public final HashMap<String, MessageHandler> messageHandlers = new HashMap<>();

    public PlatformMessageRouter(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            messageHandlers.remove(channel);
        } else {
            messageHandlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, ByteBuffer message, ByteReplyHandler callback) {
        ByteReplyHandler reply = callback != null ? callback : ignored -> { };
        MessageHandler handler = messageHandlers.get(channel);
        if (handler == null) {
            // A channel with no handler answers with an empty reply.
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(message, reply);
        } catch (Exception e) {
            Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
            reply.reply(null);
        }
    }
}
